/*
 * Loads oil-card data and deletes a card by id, reporting to an OilManagerView. Both requests add
 * the current token to the common parameter map. Code 200 replies reach the view, while other
 * codes or transport errors show a toast. The view must be attached before replies arrive, and
 * detachView clears it.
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
import com.hz.amk.mine.impl.OilManagerView;
import com.hz.amk.mine.model.MineModel;

import java.util.Map;

/**
 * 油卡管理
 *
 */
public class OilManagerPresenter extends BasePresenter {
    /**
     * Null outside the span between setOilManagerView and detachView. Calls on it in onNext are
     * caught and printed.
     */
    private OilManagerView oilManagerView;

    public OilManagerPresenter(Context context) {
        super(context);
    }

    public void setOilManagerView(OilManagerView oilManagerView) {
        this.oilManagerView = oilManagerView;
    }

    @Override
    protected void detachView() {
        this.oilManagerView = null;
    }

    /**
     * Uses the same getMine endpoint and MineModel as MinePresenter.getMineData, but passes the
     * whole model to onGetOilData instead.
     */
    public void getOilManagerListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MineModel response) {
                try {
                    if (200 == response.getCode()) {
                        oilManagerView.onGetOilData(response);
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
     * Sends the same request as OilDetailsPresenter.getDeleteOilCard; only the view that receives
     * onDeleteOilCard differs.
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
                        oilManagerView.onDeleteOilCard();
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
