/*
 * Static helpers for Java screens: the app's pictures folder and a time-stamped photo name in it,
 * bitmap scaling, the age-check flag from MirrorApplication, screen width via ViewUtils, and
 * preference put/get forwarded to DataUtils. Events are written to Logcat under the tag
 * MirrorEvent.
 */
package ej.easyjoy.easymirror.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import ej.easyjoy.easymirror.MirrorApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Storage paths, preferences (kept in DataUtils' file), screen size and event log for the mirror.
 */
public class Utils {

    public static String getPath() {
        // The folder lies under the app's own external files directory, so writing there needs no
        // storage permission and it is removed with the app.
        File dir = MirrorApplication.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, "mirror").getAbsolutePath();
    }

    public static String getMirrorFilePath() {
        // The stamp runs from year to second with no separators, so names sort by time, and two
        // saves within the same second get the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return getPath() + "/mirror_" + format.format(new Date()) + ".jpg";
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // The true filter flag smooths the scaled result; the aspect ratio changes unless width
        // and height keep it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static boolean isFaceAgeCheckOpenON(Context context) {
        return MirrorApplication.Companion.getInstance().isAgeCheck();
    }

    public static int getWidth(Context context) {
        return ViewUtils.INSTANCE.getMaxWidth(context);
    }

    public static void put(Context context, String key, Object value) {
        DataUtils.INSTANCE.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return DataUtils.INSTANCE.get(context, key, defaultValue);
    }

    public static void logEvent(Context context, String event) {
        Log.i("MirrorEvent", event);
    }
}
