package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

/** Stand-in for the China Mobile one-click SDK's token callback (SDK not served). */
public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
