/*
 * Reads the device's Android ID from system settings, and returns an empty string when the read
 * throws.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import android.provider.Settings

object Utils {
    fun getAndroidId(context: Context): String {
        var androidId: String = ""
        try {
            androidId = Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidId
    }
}
