/*
 * Takes the payment result that the WeChat SDK delivers to this activity. onCreate and onNewIntent
 * hand the intent to the SDK, which calls onResp; onResp shows the outcome, posts BusWXPay and
 * finishes. On success the result page is chosen by the static UrlConfig.wxPayType.
 */
package com.hz.amk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.eventbus.BusMallActual;
import com.hz.amk.common.eventbus.BusWXPay;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.home.view.CallRechargeResultActivity;
import com.hz.amk.home.view.RechargeResultsActivity;
import com.hz.amk.mall.view.RechargeMallResultsActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付结果回调。成功时按 UrlConfig.wxPayType 打开对应的结果页；
 * 无论结果如何都发出 BusWXPay（收银台收到后关闭），然后结束本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "WX_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // An intent the SDK does not recognise gets no callback, so nothing would finish this page.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback when the existing activity is reused
        // instead of a new one being created.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post no event and show nothing, but still close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showResult();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastManager.showToast(this, "取消支付");
            } else {
                ToastManager.showToast(this, "支付失败");
            }
            // Posted for success, cancel and failure alike, and only after any result page has
            // been opened.
            EventBus.getDefault().post(new BusWXPay());
        }
        // Outside the type check, so this page closes whatever response arrives.
        finish();
    }

    /**
     * The same result pages as the check stands open after an Alipay success.
     */
    private void showResult() {
        // With no payment type recorded no result page opens, while onResp still posts BusWXPay.
        if (UrlConfig.wxPayType == null) {
            return;
        }
        // Only the two packet cases put anything in the map; they open the same result page, told
        // apart only by the "type" value "0" or "1".
        Map<String, Object> map = new HashMap<>();
        switch (UrlConfig.wxPayType) {
            case MallWxPay:
                // The mall event is posted before its result page opens.
                EventBus.getDefault().post(new BusMallActual());
                UIManager.switcher(this, RechargeMallResultsActivity.class);
                break;
            case CallRecharge:
                UIManager.switcher(this, CallRechargeResultActivity.class);
                break;
            case RechargePacket1:
                map.put("type", "0");
                UIManager.switcher(this, map, RechargeResultsActivity.class);
                break;
            case RechargePacket2:
                map.put("type", "1");
                UIManager.switcher(this, map, RechargeResultsActivity.class);
                break;
        }
    }
}
