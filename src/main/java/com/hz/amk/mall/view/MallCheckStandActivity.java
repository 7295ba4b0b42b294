/*
 * Shows the checkout for one mall order: the amount, a countdown from a 30-minute payment window,
 * and a choice between Alipay and WeChat Pay. initView reads the order id from the intent, selects
 * Alipay by default and asks the presenter for the order; the presenter answers through
 * onMallOrderData, onGetDataLoading and onNetLoadingFail. A pay tap first checks the remaining
 * time, then asks the presenter for Alipay or WeChat payment data according to payType. The Alipay
 * reply is passed to PayTask on a background thread and its result comes back through mHandler.
 * The WeChat reply is sent as a PayReq, and a BusWXPay event closes the screen.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallCheckStandActivity extends BasePresenterActivity<MallCheckStandPresenter> implements MallCheckStandView{
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.zfb_check_img)
    ImageView zfbCheckImg;
    @Bind(R.id.wx_check_img)
    ImageView wxCheckImg;
    /**
     * Created and registered in initView; used only to send the WeChat PayReq.
     */
    private IWXAPI api;

    //充值下单返回ID用作支付
    String id;

    //剩余时间
    long remainderTime = 0;
    /**
     * Created only when the order still has time left, and cancelled in onDestroy.
     */
    CustomRechargeDownTimer timer;
    private int payType = 0;//充值类型：0默认，1支付宝，2微信

    @Override
    protected boolean enableEventBus(){
        return true;
    }
    @Override
    protected boolean enableLoading(){
        return true;
    }
    @Override
    public MallCheckStandPresenter setPresenter(){
        return new MallCheckStandPresenter(this);
    }
    @Override
    protected int getLayoutRes(){
        return R.layout.activity_mall_recharge_checkstand;
    }
    /**
     * Any BusWXPay event closes the screen, whatever it carries, and it runs on the main thread
     * because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusWXPay busWXPay){
        finish();
    }

    @Override
    protected void initView(){
        super.initView();
        mPresenter.setMallCheckStandView(this);
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0,R.mipmap.back_left_img);
        // If the intent has no "id" extra, id is null and the pay button does nothing, since both
        // pay branches need a non-empty id.
        id = getIntent().getStringExtra("id");
        // The WeChat API is created and registered here, before any PayReq can be sent in
        // onPayMallOrderWXData.
        api = WXAPIFactory.createWXAPI(this,"WX_APP_ID");
        api.registerApp("WX_APP_ID");

        //默认是支付宝
        payType = 1;
        // The icons are set to match the default payType of 1.
        zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
        wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);

        // The loading view goes up before the request, so the screen shows progress until
        // onGetDataLoading or onNetLoadingFail is called.
        mPresenter.initLoadingView();
        mPresenter.getMallOrderInfo(context,id);
    }
    @Override
    public void onMallOrderData(MallOrderCheckStandModel mallOrderCheckStandModel){
        // On a null model or order, remainderTime stays 0, so a later pay tap shows the timeout
        // dialog instead of paying.
        if (mallOrderCheckStandModel==null || mallOrderCheckStandModel.getMallOrder()==null){
            return;
        }
        if (mallOrderCheckStandModel.getMallOrder().getMoney()!=null){
            payMoneyTv.setText("￥"+mallOrderCheckStandModel.getMallOrder().getMoney());
        }
        try {
            // The elapsed time is in seconds, measured against 1800 (30 minutes). For example,
            // sysTime − createTime = 600 gives 1800 − 600 = 1200 seconds left; an elapsed time
            // over 1800 gives 0.
            remainderTime = mallOrderCheckStandModel.getMallOrder().getSysTime()-mallOrderCheckStandModel.getMallOrder().getCreateTime();
            if (remainderTime>1800){
                remainderTime = 0;
            }else {
                remainderTime = 1800-remainderTime;
            }
            // The timer starts only when time is left, and the seconds are multiplied by 1000 into
            // milliseconds; 1200 becomes a 1,200,000 ms countdown that ticks each 1000 ms into
            // timeTv.
            if (remainderTime<=0){
                remainderTime = 0;
            }else {
                timer = new CustomRechargeDownTimer(remainderTime * 1000,1000,context,timeTv);
                timer.start();
            }
        }catch (Exception e){
            // If a getter throws here, remainderTime keeps its earlier value, which is 0 on first
            // load.
            e.printStackTrace();
        }
    }
    @Override
    public void onPayMallOrderZFBData(ZFBPayModel mallRechargeZFBModel){
        // An empty Alipay order string stops here with a toast, before any permission is
        // requested.
        if (StringUtils.isEmpty(mallRechargeZFBModel.getBodyStr())){
            ToastManager.showToast(context,"充值加密串为空");
            return;
        }
        setZFBRxPermissions(mallRechargeZFBModel.getBodyStr());
    }
    @Override
    public void onPayMallOrderWXData(WXPayModel rechargeWxPayModel){
        // Without data, no PayReq is sent and the user stays on this screen.
        if (rechargeWxPayModel==null || rechargeWxPayModel.getData()==null){
            return;
        }

        PayReq req = new PayReq();
        req.appId = rechargeWxPayModel.getData().getAppid();
        req.partnerId = rechargeWxPayModel.getData().getPartnerid();
        req.prepayId = rechargeWxPayModel.getData().getPrepayid();
        req.nonceStr = rechargeWxPayModel.getData().getNoncestr();
        req.timeStamp = rechargeWxPayModel.getData().getTimestamp();
        // packageValue is read from the model itself, not from its data object as the other fields
        // are.
        req.packageValue = rechargeWxPayModel.getPackageStr();
        req.sign = rechargeWxPayModel.getData().getSign();
        //发起微信支付请求
        api.sendReq(req);
        //把微信支付类型传过去
        UrlConfig.wxPayType = UrlConfig.Mode.MallWxPay;

    }
    @Override
    public void onGetDataLoading(boolean isShow){
        // When isShow is true, the details are shown and loading is marked as succeeded; when
        // false, the details are hidden and the loading view comes back.
        if (isShow){
            detailsLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        }else {
            detailsLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }
    @Override
    public void onNetLoadingFail(){
        // The retry button asks again for the same order id.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener(){
            @Override
            public void onConfirm(){
                mPresenter.getMallOrderInfo(context,id);
            }
        });
    }
    @Override
    protected void onDestroy(){
        // The countdown is stopped so it no longer updates timeTv after the screen is gone.
        if (timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.button, R.id.zfb_ll, R.id.wx_ll})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.button:
                LogUtils.d("remainderTime: " + remainderTime);
                // A value of 0 here covers an expired order, a failed or empty load and a parse
                // error; confirming goes to the main screen's tab 1 and closes this one.
                if (remainderTime<=0){
                    DialogManager.showSureHintDialog(context, "订单已超时，请重新下单", new DialogManager.ISureOnClickListener(){
                        @Override
                        public void onConfirm(){
                            MainActivity.startMainWithTab(context,1);
                            finish();
                        }
                    });
                    return;
                }
                // payType is set to 1 in initView, so the start value 0 never reaches a pay
                // request.
                if (!StringUtils.isEmpty(id) && payType==1){
                    mPresenter.getRechargeZFBPay(context,id);
                }else if (!StringUtils.isEmpty(id) && payType==2){
                    mPresenter.getRechargeWxPay(context,id);
                }
                break;
            case R.id.zfb_ll:
                // The two checkmark icons are swapped so the highlighted one always matches
                // payType.
                payType = 1;
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                break;
            case R.id.wx_ll:
                payType = 2;
                zfbCheckImg.setBackgroundResource(R.mipmap.recharge_un_select_icon);
                wxCheckImg.setBackgroundResource(R.mipmap.recharge_select_icon);
                break;
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();//支付宝中通知结果状态
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        UIManager.switcher(context,RechargeMallResultsActivity.class);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        String memo = payResult.getMemo();//支付宝中通知结果状态描述
                        // On any status other than 9000, the memo is shown if there is one and the
                        // user stays here to try again.
                        if (!StringUtils.isEmpty(memo)){
                            ToastManager.showToast(context,memo);
                        }

                    }
                    LogUtils.d("-----------------------------" + payResult.toString());
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Index 0 means READ_PHONE_STATE was granted and index 1 means WRITE_EXTERNAL_STORAGE was
     * granted. The payment thread clears them after payV2 returns, so each tap pays once.
     */
    final boolean isPermissionType[] = new boolean[]{false,false};
    @SuppressLint("CheckResult")
    private void setZFBRxPermissions(final String payInfo){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>(){
                    @Override
                    public void accept(Permission permission) throws Exception{
                        if(permission.granted){
                            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)){
                                isPermissionType[0] = permission.granted;
                            }
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                isPermissionType[1] = permission.granted;
                            }
                            //读写权限
                            if (isPermissionType[0] && isPermissionType[1]){
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(context);
                                        // payV2 blocks until the user finishes in the Alipay flow,
                                        // so it must run off the main thread; true asks it to show
                                        // its own loading indicator.
                                        Map<String,String> result = alipay.payV2(payInfo,true);
                                        Log.i("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // The result goes back to the main thread through
                                        // mHandler, because this thread cannot touch the UI.
                                        mHandler.sendMessage(msg);
                                        isPermissionType[0] = false;
                                        isPermissionType[1] = false;
                                    }
                                };
                                // 必须异步调用
                                new Thread(payRunnable).start();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，需要同意后方可充值", new DialogManager.ISureOnClickListener(){
                                @Override
                                public void onConfirm(){
                                }
                            });
                        } else {
                            // This branch covers a denial the system will not ask about again, so
                            // the dialog points to the app's permission page in system settings,
                            // naming the app with R.string.app_name.
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开手机权限", new DialogManager.ISureOnClickListener(){
                                @Override
                                public void onConfirm(){
                                }
                            });
                        }
                    }
                });
    }

}
