/*
 * Loads the mall home screen through four independent requests: banners, goods types, labels, and
 * the goods under one label. None waits for another's reply here. Each adds the token to the
 * common map, forwards code 200 replies to the view and otherwise toasts the server message, and a
 * network error shows a fixed toast. The view is set by setMallView and cleared by detachView,
 * after which a late reply throws on the null view and the catch prints it.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.impl.MallView;
import com.hz.amk.mall.model.MallBannerModel;
import com.hz.amk.mall.model.MallGvLabelModel;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.model.MallTypeModel;

import java.util.Map;

/**
 * 商城首页：广告、分类、标签及标签下的商品
 */
public class MallPresenter extends BasePresenter {
    private MallView mallView;

    public MallPresenter(Context context) {
        super(context);
    }

    public void setMallView(MallView mallView) {
        this.mallView = mallView;
    }

    @Override
    protected void detachView() {
        this.mallView = null;
    }

    /**
     * 商城广告
     */
    public void getMallBanner(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMallBanner(context, map, new MyObserver<MallBannerModel>() {
            @Override
            public void onError(Throwable e) {
                // There is no view callback on failure, so each part of the screen stays unchanged
                // when its own request fails.
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallBannerModel response) {
                try {
                    if (200 == response.getCode()) {
                        mallView.onMallBannerData(response);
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
     * 商品分类
     */
    public void getOnMallTypeData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMallType(context, map, new MyObserver<MallTypeModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallTypeModel response) {
                try {
                    if (200 == response.getCode()) {
                        mallView.onMallTypeData(response);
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
     * 商品标签
     */
    public void getMallLabelData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMallLabel(context, map, new MyObserver<MallGvLabelModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallGvLabelModel response) {
                try {
                    if (200 == response.getCode()) {
                        mallView.onMallLabelData(response);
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
     * 标签下的商品，valuestr 随结果交回页面以区分标签
     *
     * @param keystr   标签键，作为 productBrand 发送
     * @param valuestr 标签名
     */
    public void getMallLabelChildData(Context context, String keystr, final String valuestr) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The label's keystr travels as productBrand. For a label with keystr "a1" and valuestr
        // "Oil", the request carries productBrand=a1 and the reply is delivered with "Oil".
        map.put("productBrand", keystr);
        NetWorks.getInstance().getMallLabelChild(context, map, new MyObserver<MallGvModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallGvModel response) {
                try {
                    if (200 == response.getCode()) {
                        // valuestr is captured by the anonymous observer. When several label
                        // requests are in flight, each reply is paired with the label that asked
                        // for it, whatever the order of arrival.
                        mallView.onMallLabelChildData(response, valuestr);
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
