/*
 * Fetches oil prices for a province and a list of activities over the network, and hands each
 * successful reply to the view set through setWelfareView. Replies with a code other than 200
 * surface the server message as a toast, and transport errors show a fixed toast. The view
 * reference is the only shared state. It must be set before a request is made, and detachView
 * clears it. initLoadingView sends the view a loading flag of false, and getActListData later
 * sends true once a reply arrives.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.find.model.FindModel;
import com.hz.amk.find.model.OilPriceModel;
import com.hz.amk.mall.impl.WelfareView;

import java.util.Map;

public class WelfarePresenter extends BasePresenter {
    public void setWelfareView(WelfareView welfareView) {
        this.welfareView = welfareView;
    }

    /**
     * Receiver of every result; set through setWelfareView and released in detachView.
     */
    WelfareView welfareView;

    /**
     * 获取价格
     */
    public void getOilPrice(final Context context, String province) {
        // Common request parameters, with the province added under the key prov.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("prov", province);
        NetWorks.getInstance().getOilPrice(context, map, new MyObserver<OilPriceModel>() {
            @Override
            public void onNext(OilPriceModel objectModel) {
                try {
                    // Only code 200 forwards the model to the view; any other code shows the
                    // server's message as a toast, or nothing at all when that message is null.
                    if (200 == objectModel.getCode()) {
                        if (objectModel != null) {
                            welfareView.onGetOilPriceData(objectModel);
                        }
                    } else {
                        if (objectModel == null || objectModel.getMsg() == null) {
                            return;
                        }
                        ToastManager.showToast(context, objectModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // For prices a network error only shows a toast; the view is not told anything.
                ToastManager.showToast(context, "访问错误");
            }
        });
    }

    /**
     * 获取活动列表
     */
    public void getActListData(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getFindList(context, map, new MyObserver<FindModel>() {
            @Override
            public void onNext(FindModel objectModel) {
                try {
                    // Both branches report true to onGetDataLoading, so the loading indicator
                    // started by initLoadingView ends whether the code is 200 or not.
                    if (200 == objectModel.getCode()) {
                        if (objectModel != null) {
                            welfareView.onGetActivitiesData(objectModel);
                        }
                        welfareView.onGetDataLoading(true);
                    } else {
                        welfareView.onGetDataLoading(true);
                        if (objectModel == null || objectModel.getMsg() == null) {
                            return;
                        }
                        ToastManager.showToast(context, objectModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
                // Unlike getOilPrice, a network error here also tells the view that loading
                // failed, not just a toast, unless the screen has closed.
                if (welfareView != null)
                    welfareView.onNetLoadingFail();
            }
        });
    }

    /**
     * 自定义加载刷新view
     */
    public void initLoadingView() {
        // Marks loading as started (false); getActListData reports true when its reply comes back.
        welfareView.onGetDataLoading(false);
    }

    public WelfarePresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        // Drops the view reference; setWelfareView must be called again before further requests.
        welfareView = null;
    }

}
