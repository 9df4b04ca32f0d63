/*
 * Checks a vendor-specific AppOps operation for this app and builds the intent that opens the
 * vendor's per-app permission editor. The device test compares only Build.MANUFACTURER with one
 * fixed name, ignoring case. Every method takes its Context from MirrorApplication.instance, so
 * none of them may run before the application's onCreate.
 */
package ej.easyjoy.easymirror.common;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

import ej.easyjoy.easymirror.MirrorApplication;

/**
 * MIUI checks: is this MIUI, is a MIUI-only permission (an AppOps op such as 10021, background
 * pop-up) granted, and the intent of MIUI's permission editor for this app.
 */
public class XiaomiPermissionUtilities {

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isCustomPermissionGranted(int op) {
        Context context = MirrorApplication.Companion.getInstance();
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The int-op overload of checkOpNoThrow is not in the public SDK, so it is reached
            // through reflection. Any lookup or call failure lands in the catch and reads as not
            // granted.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // Outside a binder call, getCallingUid returns this process's own uid.
            Object result = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return result instanceof Integer && (Integer) result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    public static Intent getPermissionManagerIntent() {
        Context context = MirrorApplication.Companion.getInstance();
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
