/*
 * Loads a native express ad at the ViewUtils width and places it in the container through
 * BannerAd's ExpressListener, so it is rendered and swapped in the same way as a banner. Unlike
 * BannerAd, it keeps the loaded ad in expressAd so the owner can destroy it with releaseAd.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class NativeAd {
    private var expressAd: TTNativeExpressAd? = null

    fun showNativeAd(context: Context, adContainer: ViewGroup, ttId: String, adListener: AdListener) {
        val adSlot = AdSlot.Builder().setCodeId(ttId)
            .setExpressViewAcceptedSize(ViewUtils.px2dp(context, ViewUtils.getMaxWidth(context).toFloat()).toFloat(), 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                adListener.adError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) {
                    adListener.adError("")
                    return
                }
                expressAd = ads[0]
                // BannerAd's listener adds the rendered view to the container and forwards the
                // events.
                expressAd!!.setExpressInteractionListener(BannerAd.ExpressListener(adContainer, adListener))
                expressAd!!.render()
            }
        })
    }

    fun releaseAd() {
        expressAd?.destroy()
        // Clearing the field means a second call to releaseAd does nothing.
        expressAd = null
    }
}
