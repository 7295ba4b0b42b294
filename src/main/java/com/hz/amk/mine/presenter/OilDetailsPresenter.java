/*
 * Deletes one oil card by id for the current token. When the server answers with code 200, it
 * tells an OilDetailsView that the delete succeeded. Other codes and transport errors become
 * toasts.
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
import com.hz.amk.mine.impl.OilDetailsView;

import java.util.Map;

/**
 * 我的油卡详情
 *
 */
public class OilDetailsPresenter extends BasePresenter {
    /**
     * Package-private, unlike the private view fields of the other presenters here. It is set by
     * setOilDetailsView and cleared by detachView.
     */
    OilDetailsView oilDetailsView;

    public OilDetailsPresenter(Context context) {
        super(context);
    }

    public void setOilDetailsView(OilDetailsView oilDetailsView) {
        this.oilDetailsView = oilDetailsView;
    }

    @Override
    protected void detachView() {
        this.oilDetailsView = null;
    }

    /**
     * Sends the id and the current token with the common parameters. The view callback takes no
     * argument, so nothing from the reply reaches it.
     */
    public void getDeleteOilCard(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("id", id);
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getDeleteOilCard(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        oilDetailsView.onDeleteOilCard();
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
