package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import ej.easyjoy.server.ThirdPartyIdentities;

/**
 * Stand-in for QQ Connect's Tencent (QQ SDK not served): login hands the listener an access token
 * of the QQ user signed in on this device (ThirdPartyIdentities.qqUnionId), or onCancel.
 */
public class Tencent {
    private String accessToken;

    private Tencent() {
    }

    /**
     * Ignores both arguments; the library records this consent flag.
     */
    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The QQ app answers login() directly here, so there is no activity result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String unionId = ThirdPartyIdentities.INSTANCE.getQqUnionId();
        // No app or login page opens; the result comes from ThirdPartyIdentities on a later
        // main-thread turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unionId == null) {
                listener.onCancel();
                return;
            }
            try {
                JSONObject response = new JSONObject();
                response.put("ret", 0);
                response.put("openid", "openid-" + unionId);
                response.put("access_token", ThirdPartyIdentities.INSTANCE.issueQqToken(unionId));
                response.put("expires_in", 7776000);
                listener.onComplete(response);
            } catch (Exception e) {
                listener.onError(new UiError());
            }
        });
        return 0;
    }
}
