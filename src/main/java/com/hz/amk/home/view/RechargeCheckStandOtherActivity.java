/*
 * Checkout screen that shows an order's amount, a payment QR code and the order number, and counts
 * down the time left to pay. initView reads orderNo from the intent and asks RechargePSJPresenter
 * for the order details and the QR code. The presenter answers through onGetOrderDetailsData,
 * onPayQrCode, onGetDataLoading and onNetLoadingFail. The countdown lives in the timer field and
 * is cancelled on destroy or when a new one replaces it. EventBus events close the screen, and the
 * two buttons save the QR image or copy the order number.
 */
package com.hz.amk.home.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusOrderList;
import com.hz.amk.common.eventbus.BusPaySuccess;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.eventbus.BusWXPay;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.FileUtils;
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.impl.RechargePSJView;
import com.hz.amk.home.model.PayQrCodeModel;
import com.hz.amk.home.presenter.RechargePSJPresenter;
import com.hz.amk.mine.model.OrderDetailsModel;
import com.hz.amk.widget.CustomRechargeDownTimer;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值收银台界面
 */
public class RechargeCheckStandOtherActivity extends BasePresenterActivity<RechargePSJPresenter> implements RechargePSJView {

    @Bind(R.id.details_ll)
    ScrollView detailsLl;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.image_qrcode)
    ImageView imageQrcode;
    @Bind(R.id.tv_code)
    TextView tvCode;

    private String orderNo = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_check_stand_other;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    public RechargePSJPresenter setPresenter() {
        return new RechargePSJPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusRechargeResults event) {
        // Only a status of 1 closes this screen; RechargeResultsActivity posts that status from
        // its recharge-again button.
        if (event.getStatus() == 1 && context != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusOrderList event) {
        // Only clears the stored remaining time; a timer that is already running keeps counting.
        remainderTime = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusWXPay event) {
        finish();
    }

    // 剩余时间
    long remainderTime = 0;

    @Override
    protected void initView() {
        super.initView();

        mPresenter.setRechargePSJView(this);
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        orderNo = getIntent().getStringExtra("orderNo");

        mPresenter.initLoadingView();

        mPresenter.getOrderDetailsData(context, orderNo);//  订单详情

        mPresenter.getPayQrCode(context, orderNo);//支付二维码

        EventBus.getDefault().post(new BusOrderList());
        EventBus.getDefault().post(new BusPaySuccess());
    }

    CustomRechargeDownTimer timer;

    @Override
    protected void onDestroy() {
        // Stops the countdown, which was handed timeTv, so it does not keep ticking after the
        // screen is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onGetOrderDetailsData(OrderDetailsModel data) {
        if (data == null || data.getHykOrder() == null) return;
        //支付金额
        try {
            payMoneyTv.setText("￥" + StringUtils.formatDouble(data.getHykOrder().getOrderMoney()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //计算倒计时 更新
        try {
            // The payment window is 30 * 60 = 1800 units, and elapsed time is sysTime minus
            // createTime. Example: an elapsed 600 leaves 1800 - 600 = 1200, and the timer starts
            // with 1200 * 1000 = 1,200,000 and a step of 1000. An elapsed 2000 exceeds the window
            // and becomes 0.
            long destineTime = 30 * 60;
            remainderTime = data.getHykOrder().getSysTime() - data.getHykOrder().getCreateTime();
            if (remainderTime > destineTime) {
                remainderTime = 0;
            } else {
                remainderTime = destineTime - remainderTime;
            }
            // An elapsed time of exactly 1800 also ends here with 0, so no timer starts and timeTv
            // keeps whatever it already showed.
            if (remainderTime <= 0) {
                remainderTime = 0;
            } else {
                // Cancels any earlier timer, since a retry after a network failure can reach this
                // method again and two timers would both write to timeTv.
                if (timer != null)
                    timer.cancel();
                timer = new CustomRechargeDownTimer(remainderTime * 1000, 1000, context, timeTv);
                timer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayQrCode(PayQrCodeModel data) {
        // The order number from the QR response wins; the intent's orderNo is shown only when the
        // response has none.
        ImageLoadUtils.load(context, imageQrcode, data.getUrl());
        tvCode.setText(data.getOrderNo() != null ? data.getOrderNo() : orderNo);
    }


    @Override
    public void onGetDataLoading(boolean isSuccess) {
        // Success reveals the content and ends the loading state; failure hides the content and
        // puts the loading view back.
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
        // The retry repeats both requests from initView, but not initLoadingView or the event
        // posts.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getOrderDetailsData(context, orderNo);//  订单详情

                mPresenter.getPayQrCode(context, orderNo);//支付二维码
            }
        });
    }

    @OnClick({R.id.btn_qrcode, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qrcode:
                save();
                break;
            case R.id.btn_code:
                // Copies whatever tvCode currently shows; if that text is empty, nothing is copied
                // and copy_error is shown instead.
                String code = tvCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    AppUtils.copyText(context, code);
                    ToastManager.showToast(context, R.string.copy_succ);
                } else {
                    ToastManager.showToast(context, R.string.copy_error);
                }
                break;

        }
    }

    private void save() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name; only one is requested here, so
        // accept runs once per tap.
        rxPermissions
                .requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            saveBitmap();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，需要同意后方可保存", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });

                        } else {
                            // Denied with no rationale allowed means the system will not prompt
                            // again, so the user is pointed to the app's permission settings.
                            DialogManager.showSureHintDialog(context, "您拒绝访问手机权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开手机权限", new DialogManager.ISureOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }
                    }
                });
    }

    private void saveBitmap() {
        try {
            // The cast fails if the image is not a BitmapDrawable, and getBitmap fails if no
            // drawable is set; both land in the catch and show save_error.
            Bitmap bitmap = ((BitmapDrawable) imageQrcode.getDrawable()).getBitmap();
            if (FileUtils.saveImage(context, bitmap)) {
                ToastManager.showToast(context, R.string.save_succ);
            } else {
                ToastManager.showToast(context, R.string.save_error);
            }
        } catch (Exception e) {
            ToastManager.showToast(context, R.string.save_error);
        }
    }
}
