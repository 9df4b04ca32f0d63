/*
 * Loads one banner express ad from TTAdSdk for the given code id, at a width taken from ViewUtils.
 * The first ad returned gets an ExpressListener and is rendered. Its view is placed into the
 * container only after rendering succeeds. Load failures, an empty result and render failures all
 * go to adError.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerAd {

    fun showBannerAd(activity: Activity, adContainer: ViewGroup, ttId: String, adListener: AdListener) {
        val adSlot = AdSlot.Builder().setCodeId(ttId)
            .setExpressViewAcceptedSize(ViewUtils.px2dp(activity, ViewUtils.getMaxWidth(activity).toFloat()).toFloat(), 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                adListener.adError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) {
                    // An empty or null result is reported as an error with an empty message.
                    adListener.adError("")
                    return
                }
                // Only the first ad is used.
                ads[0].setExpressInteractionListener(ExpressListener(adContainer, adListener))
                ads[0].render()
            }
        })
    }

    /** Puts a rendered express ad into its container and passes its events on. */
    class ExpressListener(private val adContainer: ViewGroup, private val adListener: AdListener) :
        TTNativeExpressAd.ExpressAdInteractionListener {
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
            // Clearing the container first leaves only the newest ad in it.
            adContainer.removeAllViews()
            adContainer.addView(view)
        }
    }
}
