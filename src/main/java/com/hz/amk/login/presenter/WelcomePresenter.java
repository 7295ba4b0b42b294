/*
 * Fetches the splash data using the common request map and reports it to the WelcomeView:
 * onSuccessData when the reply is usable, onFailData otherwise. setWelcomeView attaches the view
 * and detachView clears it.
 */
package com.hz.amk.login.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.WelcomeView;
import com.hz.amk.login.model.WelcomeModel;

import java.util.Map;

public class WelcomePresenter extends BasePresenter {

    WelcomeView welcomeView;

    public WelcomePresenter(Context context) {
        super(context);
    }

    public void setWelcomeView(WelcomeView welcomeView) {
        this.welcomeView = welcomeView;
    }

    public void getWelcomeOpenImg(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getWelcomeOpenImg(context, map, new MyObserver<WelcomeModel>() {
            @Override
            public void onNext(WelcomeModel baseModel) {
                try {
                    // A reply counts as usable only when it is non-null, has a non-null getHykAd()
                    // and has code 200; failing any one of these triggers onFailData.
                    if (baseModel == null || baseModel.getHykAd() == null || baseModel.getCode() != 200) {
                        welcomeView.onFailData();
                    } else {
                        welcomeView.onSuccessData(baseModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport errors call neither view method, so the welcome screen gets no callback
            // when the request itself fails.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    protected void detachView() {
        this.welcomeView = null;
    }

}
