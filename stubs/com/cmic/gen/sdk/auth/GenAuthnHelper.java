package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import ej.easyjoy.server.ThirdPartyIdentities;

/**
 * Stand-in for the China Mobile one-click sign-in SDK (SDK not served). The operator knows the
 * SIM's number (ThirdPartyIdentities.simPhone); a token for it comes from loginAuth (after the
 * user taps login on the auth page) or mobileAuth (silent). No number: result code 200002.
 */
public class GenAuthnHelper {
    public static final String SUCCESS = "103000";
    private static GenAuthnHelper instance;

    private Context context;
    GenAuthThemeConfig themeConfig;
    GenTokenListener loginListener;
    int loginRequestCode;
    private String securityPhone;

    private GenAuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    /** Pre-fetch: the masked number shown on the auth page. */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int requestCode) {
        // appId and appKey are never checked and nothing goes over the network: the number comes
        // from ThirdPartyIdentities, where the library asks the carrier's gateway for it.
        String phone = ThirdPartyIdentities.INSTANCE.getSimPhone();
        if (phone == null) {
            answer(listener, requestCode, "200002", null);
            return;
        }
        securityPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        answer(listener, requestCode, SUCCESS, null);
    }

    /** Shows the auth page; its login button hands a token to the listener. */
    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        if (ThirdPartyIdentities.INSTANCE.getSimPhone() == null) {
            answer(listener, requestCode, "200002", null);
            return;
        }
        if (securityPhone == null) {
            getPhoneInfo(appId, appKey, null, requestCode);
        }
        loginListener = listener;
        loginRequestCode = requestCode;
        Intent intent = new Intent(context, GenLoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Silent check of the SIM's number: a token without a page. */
    public void mobileAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        // The token is issued locally with no network check, unlike the library's mobileAuth,
        // which verifies the number with the carrier.
        String phone = ThirdPartyIdentities.INSTANCE.getSimPhone();
        if (phone == null) {
            answer(listener, requestCode, "200002", null);
        } else {
            answer(listener, requestCode, SUCCESS, ThirdPartyIdentities.INSTANCE.issueOperatorToken(phone));
        }
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    /** Called by the auth page once its login button has closed it. */
    public void authorize() {
        String phone = ThirdPartyIdentities.INSTANCE.getSimPhone();
        answer(loginListener, loginRequestCode, phone == null ? "200002" : SUCCESS,
                phone == null ? null : ThirdPartyIdentities.INSTANCE.issueOperatorToken(phone));
    }

    public void quitAuthActivity() {
        GenLoginAuthActivity.finishShowing();
    }

    public void delScrip() {
        securityPhone = null;
    }

    private void answer(final GenTokenListener listener, final int requestCode, String code, String token) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", code);
            if (token != null) {
                result.put("token", token);
            }
        } catch (Exception e) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(requestCode, result));
    }
}
