/*
 * Checks that WeChat's answer to a payment reaches the screen that asked for it. Clicking pay on a
 * checkstand with WeChat selected sets the static UrlConfig.wxPayType to a mode naming that
 * screen. answer then packs a PayResp the way the WeChat app does and sends it with the SDK's
 * MMessageActV2. It captures the intent that the send starts and builds WXPayEntryActivity from
 * it, so the entry screen handles the answer through its normal intent path. The mode is cleared
 * before each test, so only the mode set by that test's click counts.
 */
package com.hz.amk.home.view;

import android.content.Intent;
import android.os.Bundle;

import com.hz.amk.AppTest;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayJobsTest extends AppTest {

    /** WeChat's answer to a payment, sent to the app's entry screen as the WeChat app sends it. */
    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The errCode travels inside the bundle via toBundle, as it would in the WeChat app's own
        // answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.hz.amk";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=WX_APP_ID";
        // Asserting the send's result makes a failed send stop the test here, before a missing
        // intent is read below.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric records the start instead of launching anything, so the intent sent by the
        // SDK is taken from the application's started-activity queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Before
    public void noPaymentAsked() {
        // wxPayType is static and outlives a test. Clearing it keeps a mode set by an earlier test
        // from satisfying this test's waitFor before its own click has run.
        UrlConfig.wxPayType = null;
    }

    @Test
    public void weChatPaymentAnswerReachesTheCheckStandThatAsked() throws Exception {
        String orderNo = RechargeJobsTest.create("13800000001", "getRecharge", "cardId", "11", "goodsId", "101");
        RechargeCheckStandActivity stand = RechargeJobsTest.checkStand(RechargeJobsTest.stand(RechargeCheckStandActivity.class, orderNo));
        click(stand.wxLl);
        // The order from getRecharge with goods 101 costs 99.00, all of which is shown against
        // WeChat once that way is selected.
        assertEquals("(微信支付99.00)元", stand.wxPayTv.getText().toString());
        click(stand.button);
        waitFor(() -> UrlConfig.wxPayType == UrlConfig.Mode.RechargePacket2);
        // without the WeChat app nothing is paid
        assertEquals("0", RechargeJobsTest.order("13800000001", orderNo).get("orderStatus").getAsString());
        // Before any WeChat answer the order stays at status "0" and records payType "1".
        assertEquals("1", RechargeJobsTest.order("13800000001", orderNo).get("payType").getAsString());
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(entry.isFinishing());
        // An ERR_OK answer finishes the entry screen and also the checkstand that asked, then
        // opens the results page with type "1".
        assertTrue(stand.isFinishing());
        Intent result = opened(entry, RechargeResultsActivity.class);
        assertEquals("1", result.getStringExtra("type"));
    }

    @Test
    public void cancelledPhoneTopUpOpensNoResult() throws Exception {
        login("13800000001", "abc12345");
        // The phone top-up checkstand works from phone, goodsId and amt extras; no order exists on
        // the server before pay is clicked.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), CallRechargeCheckStandActivity.class)
                .putExtra("phone", "13800000001").putExtra("goodsId", "303").putExtra("amt", "98.80");
        CallRechargeCheckStandActivity stand = Robolectric.buildActivity(CallRechargeCheckStandActivity.class, pay).setup().get();
        click(stand.wxLl);
        click(stand.button);
        waitFor(() -> UrlConfig.wxPayType == UrlConfig.Mode.CallRecharge);
        // Clicking pay stores the phone order with status "0" before WeChat answers.
        assertEquals("0", RechargeJobsTest.user("13800000001").getAsJsonArray("phoneOrders").get(0)
                .getAsJsonObject().get("orderStatus").getAsString());
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        // A cancel answer shows "取消支付" and opens no results page, yet the asking checkstand still
        // finishes.
        assertTrue(stand.isFinishing());
    }
}
