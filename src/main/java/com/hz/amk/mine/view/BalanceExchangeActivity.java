/*
 * Redeems a top-up card using a card number and a key. The button handler requires both fields to
 * be non-empty, then hands them to the presenter. On success the presenter calls
 * onBalanceExchange. That method posts BusBalanceExchange on the default EventBus for any
 * subscribed screens, then shows a confirmation dialog whose confirm button closes this screen.
 */
package com.hz.amk.mine.view;

import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusBalanceExchange;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.impl.BalanceExchangeView;
import com.hz.amk.mine.presenter.BalanceExchangePresenter;
import com.hz.amk.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class BalanceExchangeActivity extends BasePresenterActivity<BalanceExchangePresenter> implements BalanceExchangeView {
    @Bind(R.id.num_edt)
    ClearEditText numEdt;
    @Bind(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @Bind(R.id.button)
    Button button;

    @Override
    public BalanceExchangePresenter setPresenter() {
        return new BalanceExchangePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setBalanceExchangeView(this);
        titleManager.setTitleTxt("我的余额");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        watchEditText(numEdt);
        watchEditText(pwdEdt);
    }

    /**
     * Overrides the base-class hook and copies its boolean directly into the button's enabled
     * state.
     */
    @Override
    protected void onInputEmptyChanged(boolean isEmpty) {
        button.setEnabled(isEmpty);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_exchange_balance;
    }


    @OnClick(R.id.button)
    public void onViewClicked() {
        if (Utils.isFastClick()) {
            return;
        }
        // The checks run in order. The first empty field shows its own toast and stops the
        // handler, so the presenter only ever receives two non-empty strings.
        if (StringUtils.isEmpty(numEdt.getText().toString())) {
            ToastManager.showToast(context, "请输入充值卡号");
            return;
        }
        if (StringUtils.isEmpty(pwdEdt.getText().toString())) {
            ToastManager.showToast(context, "请输入充值秘钥");
            return;
        }
        mPresenter.getBalanceExchangeData(context, numEdt.getText().toString(), pwdEdt.getText().toString());
    }

    @Override
    public void onBalanceExchange(BaseModel model) {
        // The event is posted before the dialog appears, so subscribers are notified even if the
        // user never taps confirm.
        EventBus.getDefault().post(new BusBalanceExchange());
        DialogManager.showSureHintDialog(context, "充值成功", new DialogManager.ISureOnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }
}
