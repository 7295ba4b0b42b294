/*
 * Runs the top-up checkout screen. It loads one order through OrderDetailsPresenter using the
 * orderNo intent extra. onGetOrderDetailsData then fills in the amount, balance and per-method
 * texts, starts a 1800-second countdown measured from the order's creation time, and picks a
 * default payment. Taps on the balance, Alipay and WeChat rows change two shared fields,
 * combinationType and payType, and the pay button reads them to decide which presenter request to
 * send. The presenter callbacks then do one of three things: open RechargeResultsActivity, run
 * Alipay's PayTask on a worker thread and return the result through mHandler, or send a WeChat
 * PayReq.
 */
package com.hz.amk.home.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusOrderList;
import com.hz.amk.common.eventbus.BusPaySuccess;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.eventbus.BusWXPay;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mall.payutils.PayResult;
import com.hz.amk.mine.impl.OrderDetailsView;
import com.hz.amk.mine.model.OrderDetailsModel;
import com.hz.amk.mine.presenter.OrderDetailsPresenter;
import com.hz.amk.widget.CustomRechargeDownTimer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值收银界面
 */

public class RechargeCheckStandActivity extends BasePresenterActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.pay_way_tv)
    TextView payWayTv;
    @Bind(R.id.combination_ll)
    LinearLayout combinationLl;
    @Bind(R.id.combination_pay_tv)
    TextView combinationPayTv;
    @Bind(R.id.combination_cut_tv)
    TextView combinationCutTv;
    @Bind(R.id.combination_balance_tv)
    TextView combinationBalanceTv;
    @Bind(R.id.balance_pay_tv)
    TextView balancePayTv;
    @Bind(R.id.combination_check_img)
    ImageView combinationCheckImg;
    @Bind(R.id.zfb_ll)
    LinearLayout zfbLl;
    @Bind(R.id.zfb_pay_tv)
    TextView zfbPayTv;
    @Bind(R.id.zfb_check_img)
    ImageView zfbCheckImg;
    @Bind(R.id.wx_ll)
    LinearLayout wxLl;
    @Bind(R.id.wx_pay_tv)
    TextView wxPayTv;
    @Bind(R.id.wx_check_img)
    ImageView wxCheckImg;

    /**
     * Order number taken from the intent. Every load and reload of the order details uses it,
     * including the network-failure retry and the reload after an unsuccessful Alipay result.
     */
    private String orderNo = null;
    /**
     * The loaded order's goodsType. It is passed as "type" to RechargeResultsActivity and compared
     * with "0" when choosing the WeChat pay mode.
     */
    String type = null;
    /**
     * Order id from the loaded details. The pay button routes to Alipay or WeChat only when this
     * is non-empty; otherwise it falls through to getRechargePay.
     */
    String orderId = null;
    /**
     * Seconds left to pay; 0 makes the pay button show the timeout dialog. It is computed only in
     * onGetOrderDetailsData and is cleared by BusOrderList.
     */
    long remainderTime = 0;

    @Override
    public OrderDetailsPresenter setPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_checkstand;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    /**
     * Status 1 closes the checkout; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusRechargeResults busRechargeResults) {
        if (busRechargeResults.getStatus() == 1) {
            if (context != null) {
                finish();
            }

        }
    }

    /**
     * After this clears remainderTime, the next pay click reports the order as timed out. That
     * lasts until the details load again, because only onGetOrderDetailsData recomputes the value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusOrderList busOrderList) {
        remainderTime = 0;
    }

    /**
     * Any BusWXPay event ends this screen, whatever the event contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusWXPay busWXPay) {
        finish();
    }


    /**
     * Countdown for the payment window. It is kept in a field so a reload can cancel it before
     * starting a new one, and so onDestroy can stop it.
     */
    CustomRechargeDownTimer timer;

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOrderDetailsView(this);
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The IWXAPI must be created and registered here, before onPayMallOrderWXData calls
        // sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.initLoadingView();
        // The load is asynchronous. The texts stay unfilled and combinationType stays -1 until
        // onGetOrderDetailsData runs.
        mPresenter.getOrderDetailsData(context, orderNo);
        // These events go to every subscriber on the default bus. If this screen is already
        // registered, its own BusOrderList handler also receives the event and zeroes
        // remainderTime, which the later details load overwrites.
        EventBus.getDefault().post(new BusOrderList());
        EventBus.getDefault().post(new BusPaySuccess());

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the countdown from running on after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private int combinationType = -1;//组合支付标识  0.单独支付  1.组合支付
    private int payType = 0;//支付方式 0.余额 1.微信 2.支付宝
    /**
     * The most recently loaded order details. The row click handlers read it to recompute the
     * payment split, and they do nothing while it is null.
     */
    OrderDetailsModel model;

    @Override
    public void onGetOrderDetailsData(OrderDetailsModel orderDetailsModel) {
        // A null result, or one without hykOrder, leaves every field and text as it was, including
        // a timer that is already running.
        if (orderDetailsModel != null && orderDetailsModel.getHykOrder() != null) {
            model = orderDetailsModel;

            if (orderDetailsModel.getHykOrder().getId() != null) {
                orderId = orderDetailsModel.getHykOrder().getId();
            }
            if (orderDetailsModel.getHykOrder().getGoodsType() != null) {
                type = orderDetailsModel.getHykOrder().getGoodsType();
            }

            // The two try blocks are independent, so a failure while formatting the amount still
            // lets the countdown and the balance text be set.
            try {
                payMoneyTv.setText("￥" + StringUtils.formatDouble(orderDetailsModel.getHykOrder().getOrderMoney()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Elapsed time is sysTime minus createTime. The window is 1800 units that become
                // milliseconds through the *1000 below, so the units are seconds. For example, 600
                // s elapsed gives 1800 - 600 = 1200 s and a 1,200,000 ms timer. With 2000 s
                // elapsed the value is clamped to 0, no timer starts, and the pay button reports a
                // timeout.
                remainderTime = orderDetailsModel.getHykOrder().getSysTime() - orderDetailsModel.getHykOrder().getCreateTime();
                if (remainderTime > 1800) {
                    remainderTime = 0;
                } else {
                    remainderTime = 1800 - remainderTime;
                }
                if (remainderTime <= 0) {
                    remainderTime = 0;
                } else {
                    // The details can load more than once (network retry, or reload after a failed
                    // Alipay result), so the old countdown is cancelled before a new one replaces
                    // it.
                    if (timer != null)
                        timer.cancel();
                    timer = new CustomRechargeDownTimer(remainderTime * 1000, 1000, context, timeTv);
                    timer.start();
                }

                balancePayTv.setText("可消费余额(" + StringUtils.formatDouble(orderDetailsModel.getBalance()) + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A positive balancePayment means the order already fixes how much balance it uses.
            // The screen is locked into combined payment, with Alipay covering the rest by
            // default. For example, orderMoney 100 and balancePayment 30 show Alipay 70 and
            // balance 30.
            if (orderDetailsModel.getHykOrder().getBalancePayment() > 0) {
                combinationLl.setVisibility(View.VISIBLE);
                combinationCutTv.setVisibility(View.VISIBLE);
                combinationBalanceTv.setVisibility(View.VISIBLE);
                balancePayTv.setVisibility(View.GONE);
                payWayTv.setText("组合支付");
                combinationType = 1;
                payType = 2;
                combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                double zfbPrice = orderDetailsModel.getHykOrder().getOrderMoney() - orderDetailsModel.getHykOrder().getBalancePayment();
                zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(orderDetailsModel.getHykOrder().getBalancePayment()) + "元)");
            } else {
                // Without a fixed balance share, the default depends on the user's balance. With
                // no balance, Alipay pays the whole amount as a single payment. With less than the
                // order amount, balance is combined with Alipay for the difference; a balance of
                // 40 on an order of 100 leaves 60. With at least the order amount, the balance
                // pays alone.
                payWayTv.setText("选择支付方式，并支付");
                if (orderDetailsModel.getBalance() <= 0) {
                    combinationType = 0;
                    payType = 2;
                    combinationLl.setVisibility(View.GONE);
                    combinationCutTv.setVisibility(View.GONE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("");
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(orderDetailsModel.getHykOrder().getOrderMoney()) + ")元");
                    wxPayTv.setText("");
                } else if (orderDetailsModel.getBalance() > 0 && orderDetailsModel.getBalance() < orderDetailsModel.getHykOrder().getOrderMoney()) {
                    combinationType = 1;
                    payType = 2;
                    combinationLl.setVisibility(View.VISIBLE);
                    combinationCutTv.setVisibility(View.VISIBLE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(orderDetailsModel.getBalance()) + "元)");
                    double zfbPrice = orderDetailsModel.getHykOrder().getOrderMoney() - orderDetailsModel.getBalance();
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                    wxPayTv.setText("");
                } else if (orderDetailsModel.getBalance() > 0 && orderDetailsModel.getBalance() >= orderDetailsModel.getHykOrder().getOrderMoney()) {
                    combinationType = 1;
                    payType = 0;
                    combinationLl.setVisibility(View.VISIBLE);
                    combinationCutTv.setVisibility(View.VISIBLE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(orderDetailsModel.getHykOrder().getOrderMoney()) + "元)");
                    zfbPayTv.setText("");
                    wxPayTv.setText("");
                }
            }
        }
    }


    /**
     * The what value for the Message that carries the Alipay result from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Grant flags for the two permissions requested before Alipay runs: index 0 is
     * READ_PHONE_STATE and index 1 is WRITE_EXTERNAL_STORAGE. They live in a final array so the
     * anonymous consumer can update them.
     */
    final boolean[] isPermissionType = {false, false};

    @SuppressLint("CheckResult")
    private void setZFBRxPermissions(final String url) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name, so the consumer runs twice per call. Payment
        // starts only on the emission that finds both flags set. For example, if phone state is
        // granted and then storage is granted, the launch happens on the second emission.
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                isPermissionType[0] = permission.granted;
                            }
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                isPermissionType[1] = permission.granted;
                            }
                            if (isPermissionType[0] && isPermissionType[1]) {
                                // payV2 blocks until Alipay returns, so it runs on a new thread.
                                // The result map is handed to mHandler instead of touching views
                                // from that thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(context);
                                        Map<String, String> result = alipay.payV2(url, true);
                                        Log.i("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                        // The flags are reset once payV2 returns, so the next
                                        // attempt must see both grants again before it launches.
                                        isPermissionType[0] = false;
                                        isPermissionType[1] = false;
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，" +
                                    "需要同意后方可充值", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』,提醒用户手动打开权限
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，" +
                                    "请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开手机权限", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }

                    }
                });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // On success, the order's goodsType is passed to RechargeResultsActivity
                        // under "type" and this screen closes.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", type);
                        UIManager.switcher(context, map, RechargeResultsActivity.class);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        String msg1 = payResult.getMemo();
                        if (!StringUtils.isEmpty(msg1)) {
                            ToastManager.showToast(context, msg1);
                        }

                        // For any other status, the memo is shown if one came back and the order
                        // is reloaded. The reload also refreshes the countdown and the default
                        // payment choice.
                        mPresenter.initLoadingView();
                        mPresenter.getOrderDetailsData(context, orderNo);

                    }
                    LogUtils.d("-----------------------------" + payResult);
                    break;
                }

            }
        }

    };


    @Override
    public void onGetRechargePay(LianLianPayModel model) {
        // Only code 201 is acted on. Any other code leaves the screen unchanged and shows no
        // message.
        if (model.getCode() == 201) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            UIManager.switcher(context, map, RechargeResultsActivity.class);
            finish();
        }
    }

    @Override
    public void onGetRechargeZFBPay(ZFBPayModel model) {
        // Code 201 goes straight to the results screen without launching Alipay. Code 200 carries
        // in bodyStr the string that goes through the permission check and becomes payV2's order
        // argument. Any other code does nothing.
        if (model.getCode() == 201) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            UIManager.switcher(context, map, RechargeResultsActivity.class);
            finish();
        } else if (model.getCode() == 200) {
            if (!StringUtils.isEmpty(model.getBodyStr())) {
                setZFBRxPermissions(model.getBodyStr());
            } else {
                ToastManager.showToast(context, "充值加密串为空");
            }
        }

    }

    private IWXAPI api;

    @Override
    public void onPayMallOrderWXData(WXPayModel wxPayModel) {
        // If the response or its data is null, nothing is sent.
        if (wxPayModel != null && wxPayModel.getData() != null) {
            PayReq req = new PayReq();
            req.appId = wxPayModel.getData().getAppid();
            req.partnerId = wxPayModel.getData().getPartnerid();
            req.prepayId = wxPayModel.getData().getPrepayid();
            req.nonceStr = wxPayModel.getData().getNoncestr();
            req.timeStamp = wxPayModel.getData().getTimestamp();
            req.packageValue = wxPayModel.getPackageStr();
            req.sign = wxPayModel.getData().getSign();
            // wxPayType is a static field, so its value outlives this screen. A type of "0"
            // selects RechargePacket1; anything else, including null or empty, selects
            // RechargePacket2.
            api.sendReq(req);
            if (!StringUtils.isEmpty(type) && type.equals("0")) {
                UrlConfig.wxPayType = UrlConfig.Mode.RechargePacket1;
            } else {
                UrlConfig.wxPayType = UrlConfig.Mode.RechargePacket2;
            }
        }
    }


    @Override
    public void onGetDataLoading(boolean isSuccess) {
        // The details block is shown only after a successful load. On failure it is hidden and the
        // loading view is put back.
        if (isSuccess) {
            detailsLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            detailsLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry reloads the same orderNo. Unlike the other load paths, it does not call
        // initLoadingView first.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getOrderDetailsData(context, orderNo);
            }
        });
    }

    @OnClick({R.id.button, R.id.combination_ll, R.id.wx_ll, R.id.zfb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:

                // The checks run in a fixed order: login, then expiry, then whether a payment was
                // chosen. A screen whose details never loaded still has remainderTime 0, so it
                // stops at the timeout dialog.
                if (!BaseApplication.getInstance().isLogin()) {
                    DialogManager.showHintDialog(context, "请先登录", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            UIManager.switcher(context, RegisterOrLoginActivity.class);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }

                LogUtils.d("remainderTime: " + remainderTime);
                // remainderTime is 0 in three cases: the window had already expired at the last
                // load, a BusOrderList event arrived, or the details never loaded.
                if (remainderTime <= 0) {
                    DialogManager.showSureHintDialog(context, "订单已超时，请重新下单", new DialogManager.ISureOnClickListener() {
                        @Override
                        public void onConfirm() {
                            MainActivity.startMainWithTab(context,0);
                            finish();
                        }
                    });
                    return;
                }

                // -1 means the order details never set a payment choice.
                if (combinationType == -1) {
                    ToastManager.showToast(context, "请选择支付方式");
                    return;
                }
                // payType 2 asks for an Alipay order string and payType 1 asks for WeChat pay
                // data. Everything else goes to getRechargePay, whose code 201 reply opens the
                // results screen. That includes payType 0 (balance) and any payType when orderId
                // is empty.
                if (!StringUtils.isEmpty(orderId) && payType == 2) {
                    mPresenter.getRechargeOilZFBPay(context, orderId, combinationType, payType);
                } else if (!StringUtils.isEmpty(orderId) && payType == 1) {
                    mPresenter.getRechargeOilWXPay(context, orderId, combinationType, payType);
                } else {
                    mPresenter.getRechargePay(context, orderId, combinationType, payType);
                }
                break;
            case R.id.combination_ll:
                // With a fixed balancePayment, the balance row is already part of the combination,
                // so tapping it changes nothing.
                if (model != null && model.getHykOrder() != null && model.getHykOrder().getBalancePayment() > 0) {


                } else if (model != null && model.getHykOrder() != null && model.getBalance() > 0 && model.getBalance() >= model.getHykOrder().getOrderMoney()) {
                    // When the balance covers the order, tapping the row switches to balance-only
                    // payment and clears both provider shares.
                    payType = 0;

                    combinationType = 1;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + "元)");
                    zfbPayTv.setText("");
                    wxPayTv.setText("");
                } else if (model != null && model.getHykOrder() != null && model.getBalance() > 0 && model.getBalance() < model.getHykOrder().getOrderMoney()) {
                    // When the balance falls short, the row stays combined and the split is shown
                    // against the provider currently selected. For example, a balance of 40 on an
                    // order of 100 shows 60 under WeChat if payType is 1, and under Alipay
                    // otherwise.
                    combinationType = 1;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    if (payType == 2 || payType == 0) {
                        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                        double zfbPrice = model.getHykOrder().getOrderMoney() - model.getBalance();
                        zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                        wxPayTv.setText("");
                        combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                    }
                    if (payType == 1) {
                        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                        wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                        double wxPrice = model.getHykOrder().getOrderMoney() - model.getBalance();
                        zfbPayTv.setText("");
                        wxPayTv.setText("(微信支付" + StringUtils.formatDouble(wxPrice) + ")元");
                        combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                    }
                    if (payType == 3) {
                        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);

                        double orderMoney = model.getHykOrder().getOrderMoney();
                        double ble = model.getBalance();
                        zfbPayTv.setText("");
                        wxPayTv.setText("");
                        combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                    }
                }
                break;

            case R.id.wx_ll:

                // With a fixed balancePayment, choosing WeChat keeps the combination and moves the
                // remainder to WeChat; 100 minus 30 shows WeChat 70. The balance text from the
                // load is left as it was.
                if (model != null && model.getHykOrder() != null && model.getHykOrder().getBalancePayment() > 0) {
                    combinationType = 1;
                    payType = 1;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    double wxPrice = model.getHykOrder().getOrderMoney() - model.getHykOrder().getBalancePayment();
                    wxPayTv.setText("(微信支付" + StringUtils.formatDouble(wxPrice) + ")元");
                    zfbPayTv.setText("");
                } else if (model != null && model.getHykOrder() != null) {
                    // Otherwise WeChat pays the full amount on its own and the balance share is
                    // cleared, even when the user has some balance.
                    combinationType = 0;
                    payType = 1;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    combinationPayTv.setText("");
                    zfbPayTv.setText("");
                    wxPayTv.setText("(微信支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + ")元");
                }
                break;

            case R.id.zfb_ll:

                // Works the same way as the WeChat row, except that Alipay takes either the
                // remainder or the full amount.
                if (model != null && model.getHykOrder() != null && model.getHykOrder().getBalancePayment() > 0) {
                    combinationType = 1;
                    payType = 2;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    double zfbPrice = model.getHykOrder().getOrderMoney() - model.getHykOrder().getBalancePayment();
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                    wxPayTv.setText("");
                } else if (model != null && model.getHykOrder() != null) {
                    combinationType = 0;
                    payType = 2;
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("");
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + ")元");
                    wxPayTv.setText("");
                }
                break;
        }
    }
}
