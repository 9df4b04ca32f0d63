// Stand-in for the bytedance (Pangle/CSJ) ad SDK, not served here: it shows no ad and answers every load with an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Reports success at once, ignoring config; the library initializes first.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
