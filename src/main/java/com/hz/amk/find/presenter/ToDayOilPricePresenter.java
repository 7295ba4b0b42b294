/*
 * Fetches the oil prices for one province and passes them to the ToDayOilPriceView set through
 * setToDayOilPriceView. The province goes into the common parameter map under "prov". A reply with
 * code 200 delivers the model, other codes show the server's message as a toast, and network
 * errors show a generic toast. detachView clears the view reference.
 */
package com.hz.amk.find.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.find.impl.ToDayOilPriceView;
import com.hz.amk.find.model.OilPriceModel;

import java.util.Map;

public class ToDayOilPricePresenter extends BasePresenter {
    private ToDayOilPriceView toDayOilPriceView;

    public ToDayOilPricePresenter(Context context) {
        super(context);
    }

    public void setToDayOilPriceView(ToDayOilPriceView toDayOilPriceView) {
        this.toDayOilPriceView = toDayOilPriceView;
    }


    public void getOilPrice(final Context context, String prov) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // Sent unchanged as the prov parameter, so the caller decides which province is queried.
        map.put("prov", prov);

        NetWorks.getInstance().getOilPrice(context, map, new MyObserver<OilPriceModel>() {
            @Override
            public void onNext(OilPriceModel oilPriceModel) {
                // Exceptions while handling the reply are caught and printed, including a call to
                // the view after detachView has cleared it.
                try {
                    if (200 == oilPriceModel.getCode()) {
                        if (oilPriceModel != null) {
                            toDayOilPriceView.onGetOilPriceData(oilPriceModel);
                        }
                    } else {
                        if (oilPriceModel != null && oilPriceModel.getMsg() != null) {
                            ToastManager.showToast(context, oilPriceModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }
        });
    }


    @Override
    protected void detachView() {
        toDayOilPriceView = null;
    }
}
