/*
 * Shows the result after a mall purchase and offers ways out of it. initView sets the title, a
 * close action and fixed status and button texts. onViewClicked branches on the tapped view's id,
 * and each of the three exits shown here finishes this screen.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.eventbus.BusMallOrder;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mine.view.MallOrderListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值结果
 */
public class RechargeMallResultsActivity extends BaseActivity {

    @Bind(R.id.status_tv)
    TextView statusTv;
    @Bind(R.id.recharge_btn)
    Button rechargeBtn;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The right-hand close action only finishes this screen and opens nothing else.
        titleManager.setRightLayout(R.string.close, 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                finish();
            }
        });
        rechargeBtn.setText("继续购买");
        statusTv.setText("平台将安排发货，请注意接收相关信息");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_results;
    }

    @OnClick({R.id.look_order_tv, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_order_tv:
                // A BusMallOrder event is posted on the default EventBus before the order list
                // opens. Finishing afterwards means back from the list does not return here.
                EventBus.getDefault().post(new BusMallOrder());
                UIManager.switcher(context, MallOrderListActivity.class);
                finish();
                break;
            case R.id.recharge_btn:
                // The continue-shopping button sends the user to MainActivity with tab index 1.
                MainActivity.startMainWithTab(context, 1);
                finish();
                break;
        }
    }
}
