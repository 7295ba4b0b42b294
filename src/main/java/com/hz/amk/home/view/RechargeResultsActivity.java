/*
 * Result screen shown after a recharge is submitted, offering to recharge again or to view oil
 * orders. The type string from the intent decides which recharge screen opens next. It is also
 * carried in the BusRechargeResults event, and the checkout screen closes itself when that event
 * has status 1.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.mine.view.OilOrderListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值提交结果界面
 *
 */
public class RechargeResultsActivity extends BaseActivity {

    private String type = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_results;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // Close on the right finishes only this screen and posts no event.
        titleManager.setRightLayout(R.string.close, 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.recharge_btn, R.id.look_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn://  再次充值
                // A type of "0" posts (1, 0) and opens RechargePackageActivity; any other value
                // posts (1, 1) and opens RechargeActivity. Status 1 also makes
                // RechargeCheckStandOtherActivity finish.
                EventBus.getDefault().post(new BusRechargeResults(1, type.equals("0") ? 0 : 1));
                UIManager.switcher(context, type.equals("0") ? RechargePackageActivity.class : RechargeActivity.class);
                finish();
                break;
            case R.id.look_order_tv:// 查看订单

                EventBus.getDefault().post(new BusRechargeResults());
                UIManager.switcher(context, OilOrderListActivity.class);
                finish();
                break;
        }
    }
}
