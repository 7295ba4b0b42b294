/*
 * Web page screen driven entirely by intent extras. It titles the bar, loads the URL into a
 * WebView with JavaScript and DOM storage turned on, and adds a share button only when a share
 * link is given. Back presses step through the WebView history before leaving, and the WebView is
 * destroyed together with the activity.
 */
package com.hz.amk.home.view;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.utils.StringUtils;

/**
 * 网页：标题取 "title"，地址取 "htmlUrl"；页面内链接在本页打开，返回键先回退网页。
 * 带 "shareUrl" 时标题栏右侧显示分享，把 "shareTitle"、"shareSonTitle" 和链接交给系统分享
 */
public class HtmlWebActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_html_web;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt(getIntent().getStringExtra("title"));
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With no client set, a tapped link would leave the app for an external browser.
        webView.setWebViewClient(new WebViewClient());
        String htmlUrl = getIntent().getStringExtra("htmlUrl");
        // A null or empty URL leaves the page blank, with only the title shown.
        if (!StringUtils.isEmpty(htmlUrl)) {
            webView.loadUrl(htmlUrl);
        }
        // final so the click listener below can capture it.
        final String shareUrl = getIntent().getStringExtra("shareUrl");
        if (!StringUtils.isEmpty(shareUrl)) {
            titleManager.setRightLayout("分享", 0, new TitleManager.RightLayoutListener() {
                @Override
                public void rightOnListener() {
                    // Extras are read from the same intent at click time; a missing shareTitle
                    // gives a null subject and an untitled chooser.
                    String shareTitle = getIntent().getStringExtra("shareTitle");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                    // The body is the subtitle, a line break, then the link, e.g. subtitle "Deal"
                    // and link u give "Deal\nu".
                    intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("shareSonTitle") + "\n" + shareUrl);
                    startActivity(Intent.createChooser(intent, shareTitle));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initView has bound the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; the view must not be used after this.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
