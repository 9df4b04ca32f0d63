/*
 * Loads one splash ad through the TTAdSdk, shows it in the caller's container and passes its
 * events to an AdListener. showSplashAd hands off to showTTSplashAd, which builds an ad slot sized
 * from ViewUtils and then loads the ad. When rendering succeeds, the ad's show, close and click
 * events are linked to adShow, adClose and adClick before the view is attached. Load and render
 * failures both go to adError with the SDK's message.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class SplashAd {

    // tt广告平台
    private fun showTTSplashAd(activity: Activity, adContainer: ViewGroup, ttId:String,
                               adListener: AdListener) {
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The image size is in pixels from ViewUtils.getMaxWidth and getMaxHeight. The express
        // view size uses the same two values converted to dp.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(ttId)
            .setImageAcceptedSize(
                ViewUtils.getMaxWidth(activity),
                ViewUtils.getMaxHeight(activity)
            )
            .setExpressViewAcceptedSize(
                ViewUtils.px2dp(activity, ViewUtils.getMaxWidth(activity).toFloat())
                    .toFloat(),
                ViewUtils.px2dp(activity, ViewUtils.getMaxHeight(activity).toFloat())
                    .toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // The number passed after the listener, 3500, is the load timeout given to the SDK.
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // A null ad on render success is dropped without a word, so neither adShow nor
                // adError reaches the listener.
                if (ad == null) {
                    return
                }
                // This is set before showSplashView, so the listener is already in place when the
                // view is attached.
                ad.setSplashAdListener(object: CSJSplashAd.SplashAdListener{
                    override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                        adListener.adShow()
                    }

                    override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                        adListener.adClose()
                    }

                    override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                        adListener.adClick()
                    }
                })
                ad.showSplashView(adContainer)
                // 下载类广告
                if (ad.interactionType == 4) {
                    // A new listener is made for each ad, so its hasShow flag starts as false for
                    // every download.
                    ad.setDownloadListener(SplashDownloadListener())
                }
            }

            // Nothing happens on load success. The ad is shown only after rendering succeeds in
            // onSplashRenderSuccess.
            override fun onSplashLoadSuccess() {
            }

            override fun onSplashLoadFail(e: CSJAdError?) {
                Log.e("huajie", "SplashAd error=" + e?.msg + "...code=" + e?.code)
                // The error may be null, and then adError receives null.
                adListener.adError(e?.msg)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
                Log.e("huajie", "SplashAd CSJAdError=" + e?.msg + "...code=" + e?.code)
                // Render failure is reported the same way as load failure, so the listener cannot
                // tell the two apart.
                adListener.adError(e?.msg)
            }
        }, 3500) // 超时时间
    }

    /**
     * Receives download progress for a download-type splash ad. Only onDownloadActive has code.
     */
    class SplashDownloadListener : TTAppDownloadListener {
        private var hasShow = false
        override fun onIdle() {
        }

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            // hasShow turns true on the first active update and stays true for all later updates.
            if (!hasShow) {
                hasShow = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        }

        override fun onInstalled(fileName: String, appName: String) {
        }
    }


    /**
     * 展示开屏广告
     * @param activity
     * @param adContainer
     * @param ttId
     * @param adListener
     */
    fun showSplashAd(
        activity: Activity,
        adContainer: ViewGroup, ttId:String,
        adListener: AdListener
    ) {
        showTTSplashAd(activity, adContainer,ttId, adListener)
    }
}
