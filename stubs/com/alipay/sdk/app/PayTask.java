// Stand-in for the Alipay SDK: com.alipay.sdk.app.PayTask. Billing: without the Alipay app nothing is
// paid, so payV2 answers "6001" (the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付任务：始终答复未支付
 */
public class PayTask {

    /** Set by test code only, to play a completed payment; main code never sets it. */
    public static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
