/*
 * Maps mirror gestures onto MirrorActivity state: a single tap toggles the control buttons, a
 * double tap pauses the preview or saves a picture, and horizontal slides switch frames. It reads
 * and writes the activity's fields directly, so mainButtonAnim must be set before the first single
 * tap.
 */
package ej.easyjoy.easymirror

import android.view.MotionEvent
import android.widget.ImageView
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easymirror.common.MirrorOnGestureListener

class MirrorTouchCallback(private val activity: MirrorActivity) : MirrorOnGestureListener.MirrorTouchCallBack {
    override fun doubleClick() {
        // A double tap acts only while the buttons are hidden: it stops a running preview and
        // switches its icon to start, and otherwise saves the current picture.
        if (activity.mirrorOne != null && activity.isHideButton) {
            if (activity.mirrorOne!!.isPreView()) {
                activity.mirrorOne!!.stopPreView()
                activity.findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.drawable.mirror_start_icon)
            } else {
                activity.savePicture()
            }
        }
    }

    override fun oneClick() {
        activity.isHideButton = !activity.isHideButton
        activity.mainButtonAnim!!.hideShowMirrorButton(activity.binding, activity.isHideButton)
    }

    override fun slideFrame(right: Boolean) {
        // The counter rises before any check, so slides blocked by a missing frameInterface or by
        // the VIP limit still count toward the ad.
        activity.slideFrameNumber++
        if (activity.frameInterface == null) {
            return
        }
        if (!right) {
            // Users without VIP cannot slide left from frame index 9 or right from index 0, and
            // get the VIP tips instead.
            if (!activity.isVip && activity.DEFAULT_FRAME_SWITCH == 9) {
                activity.showNoVipTips()
                return
            }
        } else {
            if (!activity.isVip && activity.DEFAULT_FRAME_SWITCH == 0) {
                activity.showNoVipTips()
                return
            }
        }
        if (right) {
            activity.DEFAULT_FRAME_SWITCH = activity.frameInterface!!.switchFrameRight()
        } else {
            activity.DEFAULT_FRAME_SWITCH = activity.frameInterface!!.switchFrameLeft()
        }
        // Show an interstitial ad after every second frame slide
        if (activity.slideFrameNumber >= 2) {
            // isShowInterstitialAD blocks a second ad while one is pending, and it is cleared on
            // close, on error, or when no ad object comes back. The counter resets either way:
            // slides 1 and 2 trigger one ad, and slide 3 starts a new count.
            if (!activity.isShowInterstitialAD) {
                activity.isShowInterstitialAD = true
                activity.interstitialAd = AdManager.instance.showInterstitialAd(activity, "YOUR_INTERSTITIAL_AD_ID", object : AdListener() {
                    override fun adShow() {
                    }

                    override fun adClick() {
                    }

                    override fun adClose() {
                        activity.isShowInterstitialAD = false
                    }

                    override fun adError(error: String) {
                        activity.isShowInterstitialAD = false
                    }
                })
                if (activity.interstitialAd == null) {
                    activity.isShowInterstitialAD = false
                }
            }
            activity.slideFrameNumber = 0
        }
    }

    override fun slideScroll(e1: MotionEvent, e2: MotionEvent) {

    }
}
