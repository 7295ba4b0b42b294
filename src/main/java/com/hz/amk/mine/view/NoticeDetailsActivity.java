/*
 * Shows one notice from intent extras alone: title, time and content, with no request made by this
 * screen.
 */
package com.hz.amk.mine.view;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;

public class NoticeDetailsActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("公告详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleTv.setText(getIntent().getStringExtra("title"));
        timeTv.setText(getIntent().getStringExtra("time"));
        // The content extra is wrapped in HTML tags and parsed by Html.fromHtml, so its markup
        // renders as styled text; a missing extra becomes the literal text "null".
        contentTv.setText(Html.fromHtml("<HTML>"+getIntent().getStringExtra("content")+"</HTML>"));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notice_details;
    }

}
