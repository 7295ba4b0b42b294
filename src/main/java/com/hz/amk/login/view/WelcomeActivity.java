/*
 * Runs the splash screen. A first launch goes to GuideActivity; otherwise the presenter is asked
 * for an opening ad, and onSuccessData or onFailData starts the countdown, showing the ad image
 * only when a usable one came back. Each tick shows the remaining whole seconds, and onFinish
 * opens MainActivity and closes this screen. Tapping the image opens the ad page and tapping the
 * timer skips ahead, and both cancel the timer before leaving.
 */
package com.hz.amk.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.impl.WelcomeView;
import com.hz.amk.login.model.WelcomeModel;
import com.hz.amk.login.presenter.WelcomePresenter;
import com.hz.amk.widget.CustomCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BasePresenterActivity<WelcomePresenter> implements WelcomeView {
    /**
     * 图片展示界面
     */
    @Bind(R.id.welcome_img)
    ImageView welcomeImg;
    @Bind(R.id.tv_time) //时间
    TextView tvTime;
    /**
     * Holds the last response that had an ad image. It stays null otherwise, which makes image
     * taps do nothing.
     */
    WelcomeModel model;

    private CustomCountDownTimer customCountDownTimer = new CustomCountDownTimer(4000L, 1000L, 0) {

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, so 3999 ms left shows "3s".
                final int time = (int) (millisUntilFinished / 1000);
                if (tvTime != null && time >= 0) {
                    tvTime.setText(time + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (tvTime != null)
                tvTime.setText("0s");
            UIManager.switcher(context, MainActivity.class);
            finish();
        }
    };

    @Override
    public WelcomePresenter setPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected boolean enabledImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setWelcomeView(this);
        // The flag defaults to true when nothing is stored, so a fresh install goes to the guide.
        boolean isFirstEnter = (Boolean) SpUtils.get(this, "first_enter", true);
        if (isFirstEnter) {
            UIManager.switcher(this, GuideActivity.class);
            finish();
        } else {
            // Only returning users request the opening image. onSuccessData and onFailData both
            // start the countdown, with or without an ad.
            mPresenter.getWelcomeOpenImg(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on every return to the front. onPause cancels it so the timer does not open
        // MainActivity while the screen is hidden.
        if (customCountDownTimer != null)
            customCountDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (customCountDownTimer != null)
            customCountDownTimer.cancel();
    }

    @Override
    public void onSuccessData(WelcomeModel model) {
        // A null model, a code other than 200, no ad or an empty image URL each skip the image
        // load, but the countdown still starts.
        if (model == null || model.getCode() != 200 || model.getHykAd() == null || StringUtils.isEmpty(model.getHykAd().getOpenImg())) {
            launch();
        } else {
            Glide.with(this.context).load(model.getHykAd().getOpenImg())
                    .asBitmap().placeholder(R.mipmap.welcome_bg).into(welcomeImg);
            this.model = model;
            launch();
        }
    }

    /**
     * Cancels before starting, so a countdown begun in onResume is stopped before start is called
     * again.
     */
    private void launch() {
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
        }
        customCountDownTimer.start();
    }

    @Override
    public void onFailData() {
        launch();
    }

    @OnClick({R.id.welcome_img, R.id.ll_time})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.welcome_img:
                // The image tap acts only on a code 200 response whose ad has both a title and a
                // URL. Otherwise it returns and the countdown keeps running.
                if (model == null || model.getCode() != 200 || model.getHykAd() == null)
                    return;
                if (StringUtils.isEmpty(model.getHykAd().getTitle()) || StringUtils.isEmpty(model.getHykAd().getUrl())) {
                    return;
                } else {
                    if (customCountDownTimer != null)
                        customCountDownTimer.cancel();
                    // MainActivity is opened first, then HtmlWebActivity receives the ad's title
                    // and URL under the keys title and htmlUrl.
                    UIManager.switcher(context, MainActivity.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", model.getHykAd().getTitle());
                    map.put("htmlUrl", model.getHykAd().getUrl());
                    UIManager.switcher(context, map, HtmlWebActivity.class);
                    finish();
                }
                break;
            case R.id.ll_time:
                if (customCountDownTimer != null)
                    customCountDownTimer.cancel();
                UIManager.switcher(context, MainActivity.class);
                finish();
                break;
        }
    }
}
