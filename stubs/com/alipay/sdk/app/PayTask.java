// Stand-in for the Alipay SDK's PayTask (not served): no Alipay here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when the user leaves the payment: resultStatus 6001, nothing paid. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Ignores orderInfo and shows no payment page, unlike the library's payV2.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
