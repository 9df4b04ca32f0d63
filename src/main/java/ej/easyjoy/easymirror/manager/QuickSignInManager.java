/*
 * Creates and registers the WeChat API object once, when the class first loads, and hands the same
 * object to every caller.
 */
package ej.easyjoy.easymirror.manager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ej.easyjoy.easymirror.MirrorApplication;

/**
 * Holds the WeChat API (sign-in and pay requests), registered with the app's WeChat app id.
 * Callers use both wxApi and getWxApi().
 */
public class QuickSignInManager {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Built during class initialization, so MirrorApplication's instance must already exist the
     * first time this class is touched.
     */
    public static IWXAPI wxApi = createWxApi();

    private static IWXAPI createWxApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(MirrorApplication.Companion.getInstance(), WX_APP_ID, true);
        // Registers the app id with WeChat so later sign-in and pay requests are accepted for it.
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
