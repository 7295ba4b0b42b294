/*
 * Sends the recharge screen's requests to the server and passes each reply to a RechargeView. Each
 * public method starts from UrlConfig.getCommonMap and adds its own keys. Most of them also add
 * the session token from BaseApplication. The map then goes to one NetWorks call, with a
 * MyObserver for the reply. A reply with code 200 goes to the matching view callback. Any other
 * code shows the server's message as a toast, and a transport error shows a fixed error toast.
 * Call setRechargeView before any request; detachView clears the view again.
 */
package com.hz.amk.home.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.home.impl.RechargeView;
import com.hz.amk.home.model.DialogOilPlanTime;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.RechargeOrderModel;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.model.MineModel;

import java.util.Map;

public class RechargePresenter extends BasePresenter {
    /**
     * Set by setRechargeView and cleared by detachView. Every onNext calls into it inside a try
     * block, so a reply that arrives after detach throws there, is logged and is then dropped.
     */
    private RechargeView rechargeView;

    public RechargePresenter(Context context) {
        super(context);
    }

    public void setRechargeView(RechargeView rechargeView) {
        this.rechargeView = rechargeView;
    }

    @Override
    protected void detachView() {
        // Releases the view so the presenter no longer holds it; a reply that is still pending
        // ends in the catch blocks instead of reaching a view.
        this.rechargeView = null;
    }

    /**
     * Sends only the common parameters and the token. A successful MineModel goes to
     * onGetOilListData.
     */
    public void getOilListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onNext(MineModel mineModel) {
                try {
                    // Only code 200 counts as success. For any other code the message is shown
                    // only when getMsg is non-null, so a failure with no message passes silently.
                    if (200 == mineModel.getCode()) {
                        if (mineModel != null) {
                            rechargeView.onGetOilListData(mineModel);
                        }
                    } else {
                        if (mineModel != null && mineModel.getMsg() != null) {
                            ToastManager.showToast(context, mineModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions, including any thrown by the view callback, are only logged, so
                    // the observer never passes them on.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }
        });
    }

    /**
     * The type is sent as given, and "from" is always "2". The reply goes to onGetRechargeList, or
     * to onNetLoadingFail if the request fails.
     */
    public void getRechargeListData(Context context,String type) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("type", type);
        map.put("from", "2");
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getRechargeList(context, map, new MyObserver<HomeModel>() {
            @Override
            public void onNext(HomeModel homeModel) {
                try {
                    // Runs before the code check, so the view hears that loading finished for
                    // every reply, including server-side failures.
                    rechargeView.onGetDataLoading(true);
                    if (200 == homeModel.getCode()) {
                        if (homeModel != null) {
                            rechargeView.onGetRechargeList(homeModel);
                        }
                    } else {
                        if (homeModel != null && homeModel.getMsg() != null) {
                            ToastManager.showToast(context, homeModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
                // Lets the view show its failure state. The empty catch keeps a detached view from
                // throwing out of onError.
                try {
                    rechargeView.onNetLoadingFail();
                } catch (Exception e1) {
                }
            }
        });
    }


    /**
     * 非套餐充值
     */
    public void getRecharge(Context context, String cardId, String cardNo, String amt, String goodsId) {
        // isCustom is always "0" here, and amt and goodsId are sent as given. A successful
        // RechargeOrderModel goes to onGetRecharge.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("cardId", cardId);
        map.put("cardNo", cardNo);
        map.put("isCustom", "0");
        map.put("amt", amt);
        map.put("goodsId", goodsId);
        NetWorks.getInstance().getRecharge(context, map, new MyObserver<RechargeOrderModel>() {
            @Override
            public void onNext(RechargeOrderModel rechargeOrderModel) {
                try {
                    if (200 == rechargeOrderModel.getCode()) {
                        if (rechargeOrderModel != null) {
                            rechargeView.onGetRecharge(rechargeOrderModel);
                        }
                    } else {
                        if (rechargeOrderModel != null && rechargeOrderModel.getMsg() != null) {
                            ToastManager.showToast(context, rechargeOrderModel.getMsg());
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

    /**
     * 充值套餐
     */
    public void getRechargePackage(Context context, String cardId, String cardNo, String goodsId, String stagesAmt, String redpackageId) {
        // Sends stagesAmt and redpackageId in place of amt and isCustom. It uses the same
        // onGetRecharge callback as getRecharge, so the view gets both kinds of order through one
        // method.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("cardId", cardId);
        map.put("cardNo", cardNo);
        map.put("stagesAmt", stagesAmt);
        map.put("redpackageId", redpackageId);
        map.put("goodsId", goodsId);
        NetWorks.getInstance().getRechargePackage(context, map, new MyObserver<RechargeOrderModel>() {
            @Override
            public void onNext(RechargeOrderModel rechargeOrderModel) {
                try {
                    if (200 == rechargeOrderModel.getCode()) {
                        if (rechargeOrderModel != null) {
                            rechargeView.onGetRecharge(rechargeOrderModel);
                        }
                    } else {
                        if (rechargeOrderModel != null && rechargeOrderModel.getMsg() != null) {
                            ToastManager.showToast(context, rechargeOrderModel.getMsg());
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

    /**
     * 优惠券列表
     */
    public void getCouponsListData(Context context, int redtypes, String totalAmount, String goodsId) {
        // The int type becomes text by string concatenation, e.g. 2 becomes "2", and totalAmount
        // is sent as minAmount.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("redType", redtypes + "");
        map.put("minAmount", totalAmount);
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("goodsId", goodsId);
        NetWorks.getInstance().getUseCoupons(context, map, new MyObserver<CouponsListModel>() {
            @Override
            public void onNext(CouponsListModel couponsListModel) {
                try {
                    if (200 == couponsListModel.getCode()) {
                        rechargeView.onGetCouponsListData(couponsListModel);
                    } else {
                        // For a non-200 code the message is passed straight to the toast.
                        ToastManager.showToast(context, couponsListModel.getMsg());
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

    /**
     * 选择的油券时间
     */
    public void getOilPlanTime(Context context, String cycle, int stagesAmt) {
        // The cycle is sent under the key "cycel" and stagesAmt as text (e.g. 300 becomes "300").
        // No token is added to this request.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("cycel", cycle);
        map.put("stagesAmt", stagesAmt + "");
        NetWorks.getInstance().getOilPlanTime(context, map, new MyObserver<DialogOilPlanTime>() {
            @Override
            public void onNext(DialogOilPlanTime planTime) {
                try {
                    if (200 == planTime.getCode()) {
                        if (planTime != null) {
                            rechargeView.onOilPlanTime(planTime);
                        }
                    } else {
                        if (planTime != null && planTime.getMsg() != null) {
                            ToastManager.showToast(context, planTime.getMsg());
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

    /**
     * Passes false to onGetDataLoading, the same callback that getRechargeListData calls with true
     * once a reply arrives.
     */
    public void initLoadingView() {
        rechargeView.onGetDataLoading(false);
    }
}
