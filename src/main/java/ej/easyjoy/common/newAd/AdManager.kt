/*
 * Decides whether ads may be shown and launches them. One shared instance starts the TTAdSdk, and
 * each show method first asks showAdForAuditing. That check reads the "data" preferences before it
 * creates a new BannerAd, InterstitialAd, NativeAd or SplashAd and passes it the caller's
 * container, ad id and AdListener. The first call to either check records a first_ad_time stamp,
 * and every show method waits on that one stamp. SplashAd gets its ad loader from TTAdSdk, which
 * initTTAdSdk sets up.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import ej.easyjoy.common.R
import java.text.SimpleDateFormat

class AdManager {
    private var bannerAd:BannerAd?=null
    private var nativeAd:NativeAd?=null
    private var interstitialAd: InterstitialAd?=null
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var showDate:String?=null
    var isShowAd:Boolean = true

    companion object {
        private var adManager: AdManager? = null
        /**
         * Creates the single AdManager the first time it is read. The second null check inside the
         * lock stops two threads that both saw null from each creating an instance.
         */
        val instance: AdManager
            get() {
                if (adManager == null) {
                    synchronized(AdManager::class.java) {
                        if (adManager == null) {
                            adManager = AdManager()
                        }
                    }
                }
                return adManager!!
            }
    }

    /**
     * Starts the SDK with the caller's app id and the name from the app_name string resource. The
     * success and fail callbacks do nothing, so a failed start is not reported to the caller.
     */
    fun initTTAdSdk(context: Context, appId: String) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .customController(object : TTCustomController() {})
                .appId(appId)
                .useTextureView(false)
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType()
                .supportMultiProcess(true)
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                }

                override fun fail(code: Int, msg: String?) {
                }
            }
        )
    }


    /**
     * 判断广告的展示时间,是否是审核期
     * @param context
     * @return true 显示广告, false 不显示广告
     */
    fun showAdForAuditing(context: Context): Boolean {
        // Both checks read and write the same "data" file and keys, so a stamp written here also
        // governs showAdForAuditingTimeOnly.
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
        // 是否第一次启动app
        if (sharedPreferences.getLong("first_ad_time", 0) == 0L) {
            // The stamp is written only when none is stored, since 0 is the default. Later calls
            // therefore keep the first time, and commit writes it before the comparison below
            // reads it back.
            sharedPreferences.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        }
        // 首次启动app，启动广告后的二十四小时内不显示广告，用于审核。
        if ((System.currentTimeMillis() - sharedPreferences.getLong("first_ad_time", 0)) <= 1000 * 60 * 60 * 24) {
            return false
        }
        // After the window, ads are off when ad_hide_state is true. A missing key counts as false,
        // so ads show.
        return !sharedPreferences.getBoolean("ad_hide_state", false)
    }

    /**
     * 只判断广告的展示时间,不判断开关
     * @param context
     * @return true 显示广告, false 不显示广告
     */
    fun showAdForAuditingTimeOnly(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
        // 是否第一次启动app
        if (sharedPreferences.getLong("first_ad_time", 0) == 0L) {
            sharedPreferences.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        }
        // Uses the same window with a strict comparison, so exactly 24 hours after the stamp still
        // returns false, matching the other check. The ad_hide_state switch is not read here.
        return (System.currentTimeMillis() - sharedPreferences.getLong("first_ad_time", 0)) > 1000 * 60 * 60 * 24
    }


    // 横幅广告
    fun showBannerAd(activity : Activity, adContainer:ViewGroup, ttId:String, adListener: AdListener):BannerAd?{
        var bannerAd:BannerAd?=null
        // When the check fails, nothing is loaded and null is returned, so callers must handle a
        // null BannerAd.
        if (showAdForAuditing(activity)) {
            bannerAd = BannerAd()
            bannerAd.showBannerAd(activity, adContainer, ttId, adListener)
        }

        return bannerAd
    }

    // 全屏视频广告
    fun showFullVideoAd(activity: Activity, ttId:String, adListener: AdListener): InterstitialAd? {
        var interAdUtils:InterstitialAd?=null
        // Apart from the method name, this is the same as showInterstitialAd: it creates an
        // InterstitialAd and returns null when the check fails.
        if (showAdForAuditing(activity)) {
            interAdUtils = InterstitialAd()
            interAdUtils.showInterstitialAd(activity,ttId, adListener)
        }

        return interAdUtils
    }

    // 插屏广告
    fun showInterstitialAd(activity: Activity,ttId:String, adListener: AdListener): InterstitialAd? {
        var interAdUtils:InterstitialAd?=null
        if (showAdForAuditing(activity)) {
            interAdUtils = InterstitialAd()
            interAdUtils.showInterstitialAd(activity,ttId, adListener)
        }

        return interAdUtils
    }

    // 原生信息流广告
    fun showNativeAd(
        context: Context?, adContainer: ViewGroup, ttId:String, adListener: AdListener
    ): NativeAd? {
        var nativeAd:NativeAd?=null
        // The context is asserted non-null, so a null context throws instead of returning null.
        if (showAdForAuditing(context!!)) {
            nativeAd = NativeAd()
            nativeAd.showNativeAd(context, adContainer, ttId, adListener)
        }

        return nativeAd
    }

    // 开屏广告
    fun showSplashAd(
        activity: Activity,
        adLayout: ViewGroup,
        ttId:String,
        adListener: AdListener
    ) {
        if (showAdForAuditing(activity)) {
            val splashAd = SplashAd()
            splashAd.showSplashAd(activity, adLayout, ttId, adListener)
        } else {
            // Unlike the other show methods, a failed check is reported through adError, so the
            // caller still gets a callback when no splash ad is shown.
            adListener.adError("")
        }
    }
}
