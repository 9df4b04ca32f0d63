package ej.easyjoy.common.newAd

import android.content.Context
import android.provider.Settings

object Utils {
    fun getAndroidId(context: Context): String {
        val ANDROID_ID = "android_id"
        var androidId: String = ""
        try {
            androidId = Settings.System.getString(context.contentResolver, ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidId
    }
}
