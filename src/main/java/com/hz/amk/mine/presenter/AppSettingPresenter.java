/*
 * Checks the app's latest version and passes a successful reply to the attached AppSettingView.
 * Unlike the other presenters here, it adds no token and takes no context argument, using the
 * context inherited from BasePresenter.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.impl.AppSettingView;
import com.hz.amk.mine.model.AppSettingModel;

import java.util.Map;

/**
 * 版本检查（启动时与系统设置页）
 */
public class AppSettingPresenter extends BasePresenter {
    private AppSettingView appSettingView;

    public AppSettingPresenter(Context context) {
        super(context);
    }

    public void setAppSettingView(AppSettingView appSettingView) {
        this.appSettingView = appSettingView;
    }

    @Override
    protected void detachView() {
        this.appSettingView = null;
    }

    /**
     * Runs at start-up too, so failures are only logged, never toasted. Uses the presenter's
     * context.
     */
    public void getAppVersion() {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The map holds only the common parameters, since no user token is put in.
        NetWorks.getInstance().getAppVersion(context, map, new MyObserver<AppSettingModel>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
            }

            @Override
            public void onNext(AppSettingModel response) {
                try {
                    // A code other than 200 has no else branch, so the view gets no callback and
                    // nothing is shown.
                    if (200 == response.getCode()) {
                        appSettingView.onGetAppVersion(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
