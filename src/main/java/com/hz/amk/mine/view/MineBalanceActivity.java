/*
 * Shows the user's account balance and picks the main button's action from it. initView sets up
 * the title bar, registers with MineInfoPresenter and requests user info. onGetMineInfo stores the
 * model and updates the views: a balance of zero or less hides the exchange text and labels the
 * button for card exchange, and a positive balance shows the text and a refuel label. A
 * BusBalanceExchange event only sets isOnResumeUpdate, so the reload waits for the next onResume,
 * when the screen is in front again.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusBalanceExchange;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mine.impl.MineInfoView;
import com.hz.amk.mine.model.MineInfoModel;
import com.hz.amk.mine.presenter.MineInfoPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineBalanceActivity extends BasePresenterActivity<MineInfoPresenter> implements MineInfoView {
    @Bind(R.id.balance_tv)
    TextView balanceTv;
    @Bind(R.id.exchange_tv)
    TextView exchangeTv;
    @Bind(R.id.button)
    Button button;

    /**
     * Latest info whose user was non-null; stays null until the first such response, and
     * onViewClicked checks for that.
     */
    MineInfoModel model;

    @Override
    public MineInfoPresenter setPresenter() {
        return new MineInfoPresenter(this);
    }

    /**
     * 订阅余额兑换事件，回到页面时刷新用户信息
     *
     * @param mBusBalanceExchange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusBalanceExchange mBusBalanceExchange) {
        // Only marks the data as stale; the event arrives on the main thread and no request is
        // made here.
        isOnResumeUpdate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnResumeUpdate) {
            // The flag is cleared before the request, so later resumes skip the fetch unless
            // another exchange event arrives.
            isOnResumeUpdate = false;
            mPresenter.getMineInfo(context);
        }
    }

    /**
     * 页面
     */
    @Override
    protected void initView() {
        super.initView();
        // The view must be registered before the info request at the end of this method, so the
        // response has a callback target.
        mPresenter.setMineInfoView(this);
        titleManager.setTitleTxt("我的余额");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setRightTxt(R.string.exchange_record);
        titleManager.setRightLayoutListener(new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                // isFastClick drops rapid repeat taps so the record screen isn't opened twice.
                if (Utils.isFastClick()) return;
                UIManager.switcher(context, BalanceRecordActivity.class);
            }
        });
        mPresenter.getMineInfo(context);
    }

    @OnClick({R.id.exchange_tv, R.id.button})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.exchange_tv:
                UIManager.switcher(context, BalanceExchangeActivity.class);
                break;
            case R.id.button:
                // With no info loaded yet, or a balance of 0 or less, the button leads to card
                // exchange. For example, 0.0 opens BalanceExchangeActivity, while 12.5 opens the
                // main screen on tab 0 and closes this one.
                if (model == null || model.getHykUser() == null || model.getHykUser().getAccountBalance() <= 0) {
                    UIManager.switcher(context, BalanceExchangeActivity.class);
                } else {
                    MainActivity.startMainWithTab(context, 0);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取用户信息
     *
     * @param model
     */
    @Override
    public void onGetMineInfo(MineInfoModel model) {
        // A response without a user leaves both the stored model and the views unchanged.
        if (model.getHykUser() != null) {
            this.model = model;
            if (model.getHykUser().getAccountBalance() <= 0) {
                exchangeTv.setVisibility(View.GONE);
                button.setText("充值卡兑换");
            } else {
                exchangeTv.setVisibility(View.VISIBLE);
                button.setText("立即加油");
            }
            // The balance text goes through StringUtils.formatDouble whichever branch ran above.
            balanceTv.setText(StringUtils.formatDouble(model.getHykUser().getAccountBalance()));
        }
    }

    /**
     * 修改用户信息
     *
     * @param model
     */
    @Override
    public void onGetUpdateMineInfo(BaseModel model) {
    }

    /**
     * 启用EventBus
     *
     * @return
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * 声明布局加载层
     *
     * @return
     */
    protected int getLayoutRes() {
        return R.layout.activity_mine_balance;
    }
}
