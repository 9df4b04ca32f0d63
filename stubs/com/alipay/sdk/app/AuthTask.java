package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ej.easyjoy.server.ThirdPartyIdentities;

/**
 * Stand-in for Alipay's AuthTask (Alipay SDK not served): authV2 grants an auth code for the
 * Alipay user signed in on this device (ThirdPartyIdentities.alipayUserId), or answers 6001
 * (cancelled).
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once with no page, unlike the library's authV2, which shows an authorization page
     * and blocks until the user answers.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String userId = ThirdPartyIdentities.INSTANCE.getAlipayUserId();
        if (authInfo == null || authInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "参数错误");
        } else if (userId == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        } else {
            String code = ThirdPartyIdentities.INSTANCE.issueAlipayCode(userId);
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", "success=true&result_code=200&auth_code=" + code + "&scope=kuaijie&user_id=" + userId);
        }
        return result;
    }
}
