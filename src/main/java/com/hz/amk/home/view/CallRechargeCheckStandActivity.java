/*
 * Checkout screen for a phone recharge. It reads phone, goodsId and amt from the launching intent
 * and shows Alipay as the default method, then lets the user choose Alipay, WeChat or account
 * balance before pressing pay. Every tap goes through onViewClicked, which updates the shared
 * combinationType and payType fields; the pay button then asks OrderMobilePayPresenter for the
 * payment route that payType selects. Responses arrive in the OrderMobilePayView callbacks. An
 * Alipay order string is paid on a worker thread once two runtime permissions are granted, and its
 * result returns through mHandler. A WeChat order is sent as a PayReq, and code 201 opens the
 * result screen. Order details recompute the balance split and a countdown capped at 1800, and
 * EventBus messages can close the screen.
 */
package com.hz.amk.home.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.impl.OrderMobilePayView;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.home.presenter.OrderMobilePayPresenter;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mall.payutils.PayResult;
import com.hz.amk.mine.model.OrderDetailsModel;
import com.hz.amk.widget.CustomRechargeDownTimer;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款台
 */

public class CallRechargeCheckStandActivity extends BasePresenterActivity<OrderMobilePayPresenter> implements OrderMobilePayView {
    /**
     * The what value the Alipay worker posts to mHandler; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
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
     * Created and registered in initView; onPayMallOrderWXData sends through it, so initView must
     * have run first.
     */
    private IWXAPI api;
    /**
     * Last order details from onGetOrderDetailsData. It stays null until they arrive, which the
     * combination_ll branch checks for.
     */
    OrderDetailsModel model;
    private String phone = null;
    private String goodsId = null;
    private String amt = null;
    /**
     * Taken from the order details, and sent to the presenter only on the balance route (payType
     * 0).
     */
    String orderId = null;
    /**
     * Created only when time remains on the order; onDestroy cancels it.
     */
    CustomRechargeDownTimer timer;
    /**
     * Count left out of 1800, computed from the order times. It is reset to 0 on expiry and on
     * every BusOrderList message.
     */
    long remainderTime = 0;
    /**
     * Together with payType this decides where the pay button goes; -1 means nothing has been
     * chosen yet, and the button answers that with a toast.
     */
    private int combinationType = -1;//1组合支付，0电子支付
    /**
     * Only 0, 1 and 2 are ever assigned in this class, and the pay button treats any value other
     * than 1 or 2 as the balance route.
     */
    private int payType = 0;//0连连支付，1微信支付，2支付宝支付

    @Override
    public OrderMobilePayPresenter setPresenter() {
        return new OrderMobilePayPresenter(this);
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    /**
     * Closes checkout when a recharge result with status 1 is broadcast; nothing happens when
     * context is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusRechargeResults busOilResults) {
        if (busOilResults.getStatus() == 1 && context != null) {
            finish();
        }
    }

    /**
     * Any order-list message zeroes the countdown value, and initView itself posts this message
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusOrderList busOrderList) {
        remainderTime = 0;
    }
    /**
     * A WeChat payment message closes the screen whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    public void getEventBus(BusWXPay busWXPay) {
        finish();
    }
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The presenter receives this view before any request is made, and the intent extras are
        // read before setMoneyText uses amt.
        super.initView();
        mPresenter.setOrderMobilePayView(this);
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        phone = getIntent().getStringExtra("phone");
        goodsId = getIntent().getStringExtra("goodsId");
        amt = getIntent().getStringExtra("amt");
        EventBus.getDefault().post(new BusOrderList());
        EventBus.getDefault().post(new BusPaySuccess());
        setMoneyText();
    }

    /**
     * Grant flags for READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE, shared by the permission
     * callback and the payment thread. Both must be true to start a payment, and both are reset
     * after each attempt.
     */
    final boolean[] isPermissionType = {false, false};

    /**
     * 设置view展示
     */
    private void setMoneyText() {
        // Default state before order details arrive: Alipay is selected for the whole amt and the
        // balance rows are hidden. For example, amt "50" shows ￥50 and (支付宝支付50)元.
        payMoneyTv.setText("￥" + amt);
        payWayTv.setText("选择支付方式，并支付");
        combinationType = 0;
        payType = 2;
        combinationLl.setVisibility(View.GONE);
        combinationCutTv.setVisibility(View.GONE);
        combinationBalanceTv.setVisibility(View.GONE);
        combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
        combinationPayTv.setText("");
        zfbPayTv.setText("(支付宝支付" + amt + ")元");
        wxPayTv.setText("");
    }

    @Override
    protected void onDestroy() {
        // timer is null when no time remained or when the details never arrived.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_call_recharge_check_stand;
    }

    @Override
    public void onNetLoadingFail() {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned in setZFBRxPermissions.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIManager.switcher(context, CallRechargeResultActivity.class);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        String memo = payResult.getMemo();
                        // On failure the screen stays open, and a toast appears only when the memo
                        // is non-empty.
                        if (!StringUtils.isEmpty(memo)) {
                            ToastManager.showToast(context, memo);
                        }
                    }
                    LogUtils.d("-----------------------------" + payResult);
                    break;
                }
            }
        }
    };

    /**
     * 支付宝加载动画获取权限
     */
    @SuppressLint("CheckResult")
    private void setZFBRxPermissions(final String url) {
        // requestEach emits one Permission per requested name, so accept runs once for each of the
        // two. Payment starts on whichever call finds both flags set.
        RxPermissions rxPermissions = new RxPermissions(CallRechargeCheckStandActivity.this);
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                isPermissionType[0] = permission.granted;
                            }
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                isPermissionType[1] = permission.granted;
                            }
                            // Example: phone state is granted first and sets only flag 0. Storage
                            // is granted next and sets flag 1, so this check passes once.
                            if (isPermissionType[0] && isPermissionType[1]) {
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(context);
                                        // payV2 blocks until the Alipay flow returns, which is why
                                        // it runs on payThread; true asks the SDK to show its
                                        // loading view.
                                        Map<String, String> result = alipay.payV2(url, true);
                                        LogUtils.i("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                        // The flags are cleared only after a payment attempt, so a
                                        // retry must see both permissions granted again.
                                        isPermissionType[0] = false;
                                        isPermissionType[1] = false;
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，需要同意后方可充值", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        } else {
                            // Denied for good: the dialog points to this app's permission
                            // settings, named through the app_name string.
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开手机权限", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onGetRechargePay(LianLianPayModel data) {
        // Only code 201 is handled, by opening the result screen and closing this one. Any other
        // code leaves the screen unchanged.
        if (data.getCode() == 201) {
            UIManager.switcher(context, CallRechargeResultActivity.class);
            finish();
        }
    }

    @Override
    public void onGetRechargeZFBPay(ZFBPayModel data) {
        // Code 201 means the recharge is done. Code 200 carries an Alipay order string in bodyStr,
        // which is paid only after the permission step. Other codes do nothing.
        if (data.getCode() == 201) {
            UIManager.switcher(context, CallRechargeResultActivity.class);
            finish();
        } else if (data.getCode() == 200) {
            if (!StringUtils.isEmpty(data.getBodyStr())) {
                setZFBRxPermissions(data.getBodyStr());
            } else {
                ToastManager.showToast(context, "充值加密串为空");
            }
        }
    }

    @Override
    public void onPayMallOrderWXData(WXPayModel data) {
        // Builds the PayReq from the inner data fields, but packageValue comes from data itself.
        // Nothing is sent when data or its inner data is null.
        if (data != null  && data.getData()!=null) {
            //调用微信支付
            PayReq req = new PayReq();
            req.appId = data.getData().getAppid();
            req.partnerId = data.getData().getPartnerid();
            req.prepayId = data.getData().getPrepayid();
            req.nonceStr = data.getData().getNoncestr();
            req.timeStamp = data.getData().getTimestamp();
            req.packageValue = data.getPackageStr();
            req.sign = data.getData().getSign();
            api.sendReq(req);
            // Marks the pending WeChat payment as part of the phone-recharge flow in the shared
            // UrlConfig.wxPayType.
            UrlConfig.wxPayType = UrlConfig.Mode.CallRecharge;
        }
    }

    @Override
    public void onGetDataLoading(boolean isSuccess) {
        // Shows the details on success; on failure it hides them and shows the loading view
        // instead.
        if (isSuccess) {
            detailsLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            detailsLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onGetOrderDetailsData(OrderDetailsModel model) {
        // Rebuilds the amounts and choices from the server order; it does nothing when the order
        // or its HykOrder part is null.
        if (model != null && model.getHykOrder() != null) {
            this.model = model;
            if (model.getHykOrder().getId() != null) {
                orderId = model.getHykOrder().getId();
            }
            // Formatting errors are printed and skipped so that the remaining fields still update.
            try {
                payMoneyTv.setText("￥" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Example: sysTime − createTime = 600 gives 1800 − 600 = 1200, so the timer gets
                // 1200000 with a step of 1000. An elapsed value of 1800 or more leaves 0 and no
                // timer.
                remainderTime = model.getHykOrder().getSysTime() - model.getHykOrder().getCreateTime();
                if (remainderTime > 1800) {
                    remainderTime = 0;
                } else {
                    remainderTime = 1800 - remainderTime;
                }
                if (remainderTime <= 0) {
                    remainderTime = 0;
                } else {
                    timer = new CustomRechargeDownTimer(remainderTime * 1000, 1000, context, timeTv);
                    timer.start();
                }
                balancePayTv.setText("可消费余额(" + StringUtils.formatDouble(model.getBalance()) + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A balancePayment already on the order fixes the split. For example, orderMoney 100
            // with balancePayment 30 shows 30 from balance and 70 by Alipay, with combinationType
            // 1 and payType 2.
            if (model.getHykOrder().getBalancePayment() > 0) {//判断是组合支付
                combinationLl.setVisibility(View.VISIBLE);
                combinationCutTv.setVisibility(View.VISIBLE);
                combinationBalanceTv.setVisibility(View.VISIBLE);
                balancePayTv.setVisibility(View.GONE);
                payWayTv.setText("组合支付");
                combinationType = 1;
                payType = 2;
                combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                double zfbPrice = model.getHykOrder().getOrderMoney() - model.getHykOrder().getBalancePayment();
                zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getHykOrder().getBalancePayment()) + "元)");
            } else {
                payWayTv.setText("选择支付方式，并支付");
                // Without a fixed split, the choice follows the current balance; a balance of 0 or
                // less means Alipay pays the whole order.
                if (model.getBalance() <= 0) {//无余额
                    combinationType = 0;
                    payType = 2;
                    combinationLl.setVisibility(View.GONE);
                    combinationCutTv.setVisibility(View.GONE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("");
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + ")元");
                    wxPayTv.setText("");
                } else if (model.getBalance() > 0 && model.getBalance() < model.getHykOrder().getOrderMoney()) {//余额小于总金额时展示余额
                    combinationType = 1;
                    payType = 2;
                    combinationLl.setVisibility(View.VISIBLE);
                    combinationCutTv.setVisibility(View.VISIBLE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                    double price = model.getHykOrder().getOrderMoney() - model.getBalance();
                    zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(price) + ")元");
                    wxPayTv.setText("");
                } else if (model.getBalance() > 0 && model.getBalance() >= model.getHykOrder().getOrderMoney()) {
                    combinationType = 1;
                    payType = 0;
                    combinationLl.setVisibility(View.VISIBLE);
                    combinationCutTv.setVisibility(View.VISIBLE);
                    combinationBalanceTv.setVisibility(View.GONE);
                    combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                    zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                    combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + "元)");
                    zfbPayTv.setText("");
                    wxPayTv.setText("");
                }
            }
        }
    }

    @OnClick({R.id.button, R.id.combination_ll, R.id.zfb_ll, R.id.wx_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button://立即支付
                // When no one is logged in, confirming the dialog opens login and closes checkout,
                // so no payment request is made.
                if (!BaseApplication.getInstance().isLogin()) {//检验是否登陆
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
                } else {//判断付款方式并支付
                    LogUtils.d("remainderTime: " + remainderTime);
                    if (combinationType == -1) {
                        ToastManager.showToast(context, "请选择支付方式");
                    } else {
                        // The Alipay and WeChat routes send the intent's phone, amt and goodsId,
                        // while the balance route sends orderId and combinationType instead.
                        if (payType == 2) {
                            mPresenter.getMineMobilePayZFB(phone, amt, goodsId, payType);
                        } else if (payType == 1) {
                            mPresenter.getRechargeOilWXPay(phone, amt, goodsId, payType);

                        } else {
                            mPresenter.getRechargePay(context, orderId, combinationType, payType);
                        }
                    }
                }
                break;
            case R.id.combination_ll:
                // When the order already fixes a balancePayment, this tap changes nothing.
                if (model != null && model.getHykOrder() != null && model.getHykOrder().getBalancePayment() > 0) {

                } else {
                    if (model != null && model.getHykOrder() != null && model.getBalance() > 0 && model.getBalance() >= model.getHykOrder().getOrderMoney()) {
                        payType = 0;
                        combinationType = 1;
                        combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                        combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getHykOrder().getOrderMoney()) + "元)");
                        zfbPayTv.setText("");
                        wxPayTv.setText("");
                    } else if (model != null && model.getHykOrder() != null && model.getBalance() > 0 && model.getBalance() < model.getHykOrder().getOrderMoney()) {
                        combinationType = 1;
                        combinationCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                        // Keeps the external method already chosen and recomputes the remainder;
                        // orderMoney 100 with balance 30 shows 70 on Alipay or WeChat.
                        if (payType == 2 || payType == 0) {
                            zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                            wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                            double zfbPrice = model.getHykOrder().getOrderMoney() - model.getBalance();
                            zfbPayTv.setText("(支付宝支付" + StringUtils.formatDouble(zfbPrice) + ")元");
                            wxPayTv.setText("");
                            combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                        }
                        // WeChat chosen earlier: the remainder moves to the WeChat label and the
                        // Alipay label is cleared.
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
                            double price = model.getHykOrder().getOrderMoney() - model.getBalance();
                            zfbPayTv.setText("");
                            wxPayTv.setText("");
                            combinationPayTv.setText("(余额支付" + StringUtils.formatDouble(model.getBalance()) + "元)");
                        }
                    }
                }

                break;
            case R.id.zfb_ll:
                // Alipay alone: balance is deselected, and the label uses the intent's amt instead
                // of the order total.
                combinationType = 0;
                payType = 2;
                combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                combinationPayTv.setText("");
                zfbPayTv.setText("(支付宝支付" + amt + ")元");
                wxPayTv.setText("");
                break;
            case R.id.wx_ll:
                // WeChat alone, the same as the Alipay case but with payType 1 and the WeChat
                // indicator selected.
                combinationType = 0;
                payType = 1;
                combinationCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                combinationPayTv.setText("");
                zfbPayTv.setText("");
                wxPayTv.setText("(微信支付" + amt + ")元");
                break;
        }
    }
}
