/*
 * Result page shown after a phone top-up. The close button on the title bar and the recharge
 * button both just finish the activity. The order link opens MineBillActivity and then finishes,
 * so going back from the bill screen does not return to this page.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.mine.view.MineBillActivity;

public class CallRechargeResultActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_call_recharge_result;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setRightLayout(R.string.close, 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                finish();
            }
        });
    }


    @OnClick({R.id.recharge_btn, R.id.look_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn:
                finish();
                break;
            // Starts the bill screen before finishing, so the bill screen is left on top. This
            // case is last, so it needs no break.
            case R.id.look_order_tv:
                UIManager.switcher(context, MineBillActivity.class);
                finish();
        }
    }
}
