/*
 * Sets the static instance first thing in onCreate, because DataShare, Utils and the permission
 * helpers take their Context from it. Then it loads the watermark flag and calls initBaseSdk when
 * the stored "first" value is 1. The other flags are plain in-memory state that starts from its
 * initial values in each new process.
 */
package ej.easyjoy.easymirror

import android.app.Application
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easymirror.common.DataShare

class MirrorApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs, so any reader that dereferences it earlier fails.
         */
        var instance: MirrorApplication? = null
    }

    /** True while a mirror screen is in front; LiveService skips shake-to-open then. */
    var isPreViewing = false

    /** Mirrors "screen_water_state"; Java reads it as isEasyJoyWaterMarkOpen(). */
    @get:JvmName("isEasyJoyWaterMarkOpen")
    var easyJoyWaterMarkOpen = true

    var isFaceCheck = false
    var isAgeCheck = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        easyJoyWaterMarkOpen = DataShare.getBoolean("screen_water_state", true)
        // After the privacy dialog was agreed once, the SDKs start with the app.
        if (DataShare.getValue("first") == 1) {
            initBaseSdk()
        }
    }

    fun initBaseSdk() {
        AdManager.instance.initTTAdSdk(this, "YOUR_TT_APP_ID")
    }
}
