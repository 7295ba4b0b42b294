/*
 * Runs the checkout screen for a mall order. It loads the order named by the intent's "id" through
 * MallCheckStandPresenter, shows the amount and a countdown of up to 30 minutes, and lets the user
 * pick one of two payment methods. The presenter calls back onMallOrderData, onPayMallOrderZFBData
 * or onPayMallOrderWXData. The first payment path asks for two permissions, then runs the Alipay
 * PayTask on a worker thread and hands its result to mHandler on the main thread. The second sends
 * a WeChat PayReq and closes when a BusWXPay event arrives. remainderTime is shared between the
 * order callback and the pay button.
 */
package com.hz.amk.mall.view;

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
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusMallActual;
import com.hz.amk.common.eventbus.BusWXPay;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mall.impl.MallCheckStandView;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mall.payutils.PayResult;
import com.hz.amk.mall.presenter.MallCheckStandPresenter;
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

public class MallActualCheckStandActivity extends BasePresenterActivity<MallCheckStandPresenter> implements MallCheckStandView {
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.zfb_check_img)
    ImageView zfbCheckImg;
    @Bind(R.id.wx_check_img)
    ImageView wxCheckImg;

    /**
     * Created and registered in initView; onPayMallOrderWXData uses it to send the request, so
     * that callback relies on initView having run first.
     */
    private IWXAPI api;
    CustomRechargeDownTimer timer;
    String id;
    /**
     * 1 selects the PayTask path and 2 the WeChat path; any other value makes the pay button do
     * nothing.
     */
    private int payType = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_actual_recharge_checkstand;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public MallCheckStandPresenter setPresenter() {
        return new MallCheckStandPresenter(this);
    }

    /**
     * 订阅在主线程
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusWXPay msgEvent) {
        // Arrives on the main thread because of ThreadMode.MAIN, so it may close the activity
        // directly.
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallCheckStandView(this);
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        id = getIntent().getStringExtra("id");
        // The first method is preselected, and its check icons are set to match so the state and
        // the UI agree before any tap.
        payType = 1;
        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        mPresenter.initLoadingView();
        // The order request is sent only after the loading view is in place, so its result or
        // failure has a view to update.
        mPresenter.getMallOrderInfo(context, id);
    }

    /**
     * Seconds left to pay. It stays 0 until order data with valid times arrives, so a tap on the
     * pay button before then shows the timeout dialog.
     */
    long remainderTime = 0;

    @Override
    public void onMallOrderData(MallOrderCheckStandModel models) {
        if (models == null || models.getMallOrder() == null)
            return;
        if (models.getMallOrder().getMoney() != null)
            payMoneyTv.setText("￥" + models.getMallOrder().getMoney());
        try {
            // Times are taken as seconds. For example, createTime 1000 and sysTime 1600 give 600
            // elapsed, and 1800 - 600 leaves 1200 left.
            remainderTime = models.getMallOrder().getSysTime() - models.getMallOrder().getCreateTime();
            //超过30分钟，单位s
            if (remainderTime > 1800) {
                // With more than 1800 s elapsed, the order counts as expired. Exactly 1800 elapsed
                // also gives 0 in the else branch.
                remainderTime = 0;
            } else {
                remainderTime = 1800 - remainderTime;
            }

            // A sysTime earlier than createTime makes the elapsed value negative. For example,
            // -100 gives 1900 left, which starts a timer longer than 30 minutes.
            if (remainderTime <= 0) {
                remainderTime = 0;
            } else {
                // The timer takes milliseconds and ticks once per second: 1200 s gives 1,200,000
                // ms. onDestroy cancels it.
                timer = new CustomRechargeDownTimer(remainderTime * 1000, 1000, context, timeTv);
                timer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayMallOrderZFBData(ZFBPayModel models) {
        // A null model would throw here; an empty body string only shows a toast and starts no
        // payment.
        if (!StringUtils.isEmpty(models.getBodyStr())) {
            setZFBRxPermissions(models.getBodyStr());
        } else {
            ToastManager.showToast(context, "充值加密串为空");
        }
    }

    @Override
    public void onPayMallOrderWXData(WXPayModel models) {
        if (models == null || models.getData() == null)
            return;
        PayReq req = new PayReq();
        req.appId = models.getData().getAppid();
        req.partnerId = models.getData().getPartnerid();
        req.prepayId = models.getData().getPrepayid();
        req.nonceStr = models.getData().getNoncestr();
        req.timeStamp = models.getData().getTimestamp();
        req.packageValue = models.getPackageStr();
        req.sign = models.getData().getSign();
        // The call returns before payment ends. Closing the screen depends on the BusWXPay event
        // handled in getEventBus.
        api.sendReq(req);
        // Records a shared static mode so that code receiving the WeChat result elsewhere can tell
        // this payment came from the mall checkout.
        UrlConfig.wxPayType = UrlConfig.Mode.MallWxPay;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating timeTv after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.zfb_ll, R.id.wx_ll, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zfb_ll:
                payType = 1;
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                break;
            case R.id.wx_ll:
                payType = 2;
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                break;
            case R.id.button:
                LogUtils.d("remainderTime: " + remainderTime);
                // Blocks payment once the countdown has no time left. Confirming the dialog
                // returns to the main screen on tab 1 and closes this checkout.
                if (remainderTime <= 0) {
                    DialogManager.showSureHintDialog(context, "订单已超时，请重新下单", new DialogManager.ISureOnClickListener() {
                        @Override
                        public void onConfirm() {
                            MainActivity.startMainWithTab(context, 1);
                            finish();
                        }
                    });
                } else {
                    // Payment needs a non-empty order id. The two methods call different presenter
                    // endpoints.
                    if (!StringUtils.isEmpty(id) && payType == 1) {
                        mPresenter.getRechargeZFBPay(context, id);
                    } else if (!StringUtils.isEmpty(id) && payType == 2) {
                        mPresenter.getRechargeWxPay(context, id);
                    }
                }
                break;
        }
    }

    /**
     * Index 0 is READ_PHONE_STATE and index 1 is WRITE_EXTERNAL_STORAGE. The payment thread clears
     * them after payV2 returns, so each tap pays once.
     */
    boolean[] isPermissionType = {false, false};

    /**
     * requestEach emits one Permission per requested permission. The flags in isPermissionType
     * collect grants across emissions, and payment starts only on the emission that completes
     * both.
     */
    @SuppressLint("CheckResult")
    private void setZFBRxPermissions(final String url) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {//用户已经同意该权限权限
                    if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                        isPermissionType[0] = permission.granted;
                    }
                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isPermissionType[1] = permission.granted;
                    }
                    // Runs once per request, on the emission where both flags have just become
                    // true. PayTask.payV2 blocks, so it must not run on the main thread.
                    if (isPermissionType[0] && isPermissionType[1]) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(context);
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(url, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                                // The flags are reset only after payV2 returns, so until then a
                                // new request whose two grants arrive would start another payment
                                // thread.
                                isPermissionType[0] = false;
                                isPermissionType[1] = false;
                            }
                        };

                        // 在子线程中发起支付，结果通过 mHandler 回到主线程
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    // A denial shows one of two hint dialogs whose confirm does nothing. The
                    // second dialog names the app from resources so the user can find it in
                    // settings.
                    if (permission.shouldShowRequestPermissionRationale) {
                        //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，需要同意后方可充值", new DialogManager.ISureOnClickListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                    } else {
                        //用户拒绝了该权限，并且选中『不再询问』
                        DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开手机权限", new DialogManager.ISureOnClickListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Tags the PayTask result message so handleMessage can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in the field initializer, so it binds to the main thread's looper, and handleMessage
     * may touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // A success status posts BusMallActual, opens the result screen and closes this one.
            // Any other status only shows the memo as a toast, and only when the memo is not
            // empty.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new BusMallActual());
                        UIManager.switcher(context, RechargeMallResultsActivity.class);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        String memo = payResult.getMemo();
                        if (!StringUtils.isEmpty(memo))
                            ToastManager.showToast(context, memo);
                    }
                    LogUtils.d("-----------------------------" + payResult);
                    break;
                }
            }
        }
    };

    /**
     * true shows the order details and clears the loading overlay; false hides the details and
     * shows the loading view again.
     */
    @Override
    public void onGetDataLoading(boolean isShow) {
        if (isShow) {
            detailsLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            detailsLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    /**
     * The retry button reissues the order request with the same id, so onMallOrderData runs again
     * and can restart the countdown.
     */
    @Override
    public void onNetLoadingFail() {
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getMallOrderInfo(context, id);
            }
        });
    }
}
