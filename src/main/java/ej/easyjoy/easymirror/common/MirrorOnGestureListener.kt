/*
 * Turns touches fed through a GestureDetector into four MirrorTouchCallBack calls: confirmed
 * single tap, double tap, horizontal fling and each scroll step. A single tap is reported only
 * after a double tap has been ruled out, so oneClick never fires for either tap of a double tap.
 */
package ej.easyjoy.easymirror.common

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 镜面手势: single tap, double tap, horizontal fling (frame switch) and scroll on the mirror.
 */
class MirrorOnGestureListener(private val callBack: MirrorTouchCallBack) : GestureDetector.SimpleOnGestureListener() {

    interface MirrorTouchCallBack {
        fun doubleClick()
        fun oneClick()
        fun slideFrame(right: Boolean)
        fun slideScroll(e1: MotionEvent, e2: MotionEvent)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true on down lets a view that returns the detector's result keep receiving the
        // rest of the gesture.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callBack.oneClick()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        callBack.doubleClick()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without the starting event there is no distance to measure, so the fling is left
        // unconsumed.
        if (e1 == null) return false
        // Example: a fling from x=100,y=300 to x=400,y=350 gives dx=300, larger than both the
        // vertical 50 and the threshold of 100, so the call is slideFrame(true).
        val dx = e2.x - e1.x
        // Only a mainly horizontal fling switches the frame; right = the finger moved right.
        if (Math.abs(dx) > Math.abs(e2.y - e1.y) && Math.abs(dx) > 100) {
            callBack.slideFrame(dx > 0)
            return true
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null) callBack.slideScroll(e1, e2)
        return false
    }
}
