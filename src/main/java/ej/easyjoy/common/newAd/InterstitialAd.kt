/*
 * Loads an interstitial express ad with a fixed accepted size of 300 by 450 and shows it over the
 * activity as soon as it has rendered. Load errors, render errors and an empty result go to
 * adError, and shows and clicks are forwarded to the listener. The ad is held only by the
 * callbacks below, not by any field.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class InterstitialAd {

    fun showInterstitialAd(activity: Activity, ttId: String, adListener: AdListener) {
        val adSlot = AdSlot.Builder().setCodeId(ttId).setExpressViewAcceptedSize(300f, 450f).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                adListener.adError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // An empty or null result is reported as an error with an empty message.
                if (ads.isNullOrEmpty()) {
                    adListener.adError("")
                    return
                }
                // Only the first ad is used.
                val ad = ads[0]
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        adListener.adClick()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        adListener.adShow()
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        adListener.adError(msg)
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        // Showing waits for rendering to succeed and needs the activity, so the
                        // listener keeps the activity passed to showInterstitialAd until then.
                        ad.showInteractionExpressAd(activity)
                    }
                })
                ad.render()
            }
        })
    }
}
