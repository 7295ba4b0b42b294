/*
 * Reads the user's profile and sends changes to its sex and birthday fields, reporting each result
 * to a MineInfoView. Each request adds the current token to the common parameter map and goes out
 * through the NetWorks singleton, using the Context passed by the caller. A code 200 reply goes to
 * the view, while any other code or a transport error shows a toast. Both update methods finish on
 * onGetUpdateMineInfo with a bare BaseModel, so the view gets no sign of which field changed.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.MineInfoView;
import com.hz.amk.mine.model.MineInfoModel;

import java.util.Map;

/**
 * 用户个人信息
 *
 */
public class MineInfoPresenter extends BasePresenter {
    /**
     * Null before setMineInfoView and after detachView. A reply arriving then fails inside
     * onNext's try block and is only printed.
     */
    private MineInfoView mineInfoView;

    public MineInfoPresenter(Context context) {
        super(context);
    }

    public void setMineInfoView(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
    }

    @Override
    protected void detachView() {
        this.mineInfoView = null;
    }

    public void getMineInfo(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMineInfo(context, map, new MyObserver<MineInfoModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MineInfoModel response) {
                try {
                    if (200 == response.getCode()) {
                        mineInfoView.onGetMineInfo(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The int is sent as its decimal string under the key sex; for example, 1 becomes "1".
     */
    public void getUpdateMineInfo(Context context, int sex) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());

        map.put("sex", sex + "");
        NetWorks.getInstance().getUpdateMineInfo(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        mineInfoView.onGetUpdateMineInfo(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The long is turned into a string by concatenation and sent under the key str, so a value of
     * 1000 goes out as "1000". No unit conversion happens here.
     */
    public void getUpdateBirthdayMineInfo(Context context, long birthday) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());

        map.put("str", birthday + "");
        NetWorks.getInstance().getUpdateBirthdayMineInfo(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        mineInfoView.onGetUpdateMineInfo(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
