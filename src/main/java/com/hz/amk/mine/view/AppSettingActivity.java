/*
 * Settings screen that shows the installed version and offers an update. initView displays the
 * local version name and asks the presenter for the published one. The presenter answers through
 * onGetAppVersion, which compares the two versions, changes the button text and colour, and fills
 * updateAppBean with download details. A later tap on the check-update text either shows a toast
 * or opens the update dialog with that bean.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.impl.AppSettingView;
import com.hz.amk.mine.model.AppSettingModel;
import com.hz.amk.mine.presenter.AppSettingPresenter;
import com.hz.amk.update.UpdateAppManager;
import com.hz.amk.update.model.UpdateAppBean;

public class AppSettingActivity extends BasePresenterActivity<AppSettingPresenter> implements AppSettingView {
    @Bind(R.id.version_tv)
    TextView versionTv;
    @Bind(R.id.update_version_tv)
    TextView updateVersionTv;
    @Bind(R.id.check_update_tv)
    TextView checkUpdateTv;
    /**
     * Set only when the response contains an app entry. Until then, taps on the check-update text
     * do nothing.
     */
    AppSettingModel model;
    UpdateAppManager updateAppManager;
    UpdateAppBean updateAppBean;

    @Override
    public AppSettingPresenter setPresenter() {
        return new AppSettingPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setAppSettingView(this);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setTitleTxt("系统设置");
        versionTv.setText("V" + AppUtils.getVersionName(context));
        updateAppManager = new UpdateAppManager();
        // Starts empty and gets its URL, version and message only in the branch of onGetAppVersion
        // where the versions differ.
        updateAppBean = new UpdateAppBean();
        mPresenter.getAppVersion();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set;
    }

    @OnClick(R.id.check_update_tv)
    public void onViewClicked() {
        if (Utils.isFastClick()) {
            return;
        }
        if (model != null && model.getApp() != null) {
            // Uses exact string equality, so any difference at all counts as an update. For
            // example, "1.2.0" against "1.2" opens the dialog.
            if (model.getApp().getVersion().equals(AppUtils.getVersionName(context))) {
                ToastManager.showToast(context, "当前已是最新版本");
            } else {
                updateAppManager.showDialogFragment(context, updateAppBean);
            }
        }
    }

    @Override
    public void onGetAppVersion(AppSettingModel model) {
        if (model != null && model.getApp() != null) {
            this.model = model;
            if (model.getApp().getVersion().equals(AppUtils.getVersionName(context))) {
                checkUpdateTv.setText("检查更新");
                checkUpdateTv.setTextColor(rs.getColor(R.color.text_color_black));
                updateVersionTv.setVisibility(View.GONE);
            } else {
                checkUpdateTv.setText("立即更新");
                checkUpdateTv.setTextColor(rs.getColor(R.color.home_check));
                updateVersionTv.setText("(可更新V" + model.getApp().getVersion() + ")");
                updateAppBean.setHideDialog(false);
                updateAppBean.setConstraint(false);
                // Any channel other than "mak" gets a download URL built as APK_CHANNEL + channel
                // name + ".apk", so channel "abc" gives APK_CHANNEL + "abc.apk". Only "mak" uses
                // the URL from the server response.
                if (!BaseApplication.getInstance().channelName.equals("mak")){
                    String apkUrl = UrlConfig.APK_CHANNEL+BaseApplication.getInstance().channelName+".apk";
                    updateAppBean.setNewApkUrl(apkUrl);
                }else {
                    updateAppBean.setNewApkUrl(model.getApp().getUrl());
                }
                updateAppBean.setNewVersion(model.getApp().getVersion());
                updateAppBean.setNewContent(model.getApp().getMsg());
            }
        }
    }
}
