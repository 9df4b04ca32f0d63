/*
 * Collects device and app facts into a DeviceInfo and serializes it to JSON for request headers. A
 * random device id is made once and stored in private preferences, so it stays the same across
 * launches until app data is cleared.
 */
package ej.easyjoy.easymirror.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import java.util.UUID;

import ej.easyjoy.easymirror.vo.DeviceInfo;

/**
 * Device and app facts sent with every server call (the "globalParams" header, JSON of
 * DeviceInfo), and the app's event log. Callers use both instance and getInstance().
 */
public class GlobalInfoManager {
    public static final GlobalInfoManager instance = new GlobalInfoManager();

    public static GlobalInfoManager getInstance() {
        return instance;
    }

    public DeviceInfo getDeviceInfo(Context context) {
        Context app = context.getApplicationContext();
        // Uses the application context so the same preferences file is read whatever context the
        // caller passes.
        SharedPreferences preferences = app.getSharedPreferences("global_info", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        // Only the first call ever generates an id; apply writes it asynchronously, later calls
        // read it back.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        String appVersion = null;
        String channelId = null;
        // Any failure here is swallowed, leaving appVersion and channelId null; a null channel
        // then becomes "official" below.
        try {
            appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                channelId = info.metaData.getString("CHANNEL");
            }
        } catch (Exception e) {
        }
        // The channel comes from the CHANNEL meta-data entry in the manifest, with "official" when
        // absent or unreadable.
        return new DeviceInfo(deviceId, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, appVersion,
                app.getPackageName(), channelId == null ? "official" : channelId);
    }

    public String getGlobalParams(Context context) {
        // A fresh Gson per call; the output mirrors the fields of DeviceInfo.
        return new Gson().toJson(getDeviceInfo(context));
    }

    public void addEvent(String event) {
        // Events are only written to the Android log under the tag GlobalInfoManager.
        Log.i("GlobalInfoManager", "event " + event);
    }
}
