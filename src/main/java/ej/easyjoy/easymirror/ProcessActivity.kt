/*
 * Shrinks its own window to a single pixel in the top-left corner, then listens for screen
 * broadcasts through ScreenListener. It closes itself as soon as the screen turns on or the device
 * is unlocked. The receiver registered in onCreate is released again in onDestroy.
 */
package ej.easyjoy.easymirror

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.easymirror.common.ScreenListener

/**
 * One-pixel page NotifyService opens when the screen turns off, so the app keeps a foreground
 * activity while the screen is off; it finishes when the screen comes back on.
 */
class ProcessActivity : AppCompatActivity() {
    private var screenListener: ScreenListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.waiting_activity_layout)
        // START|TOP gravity makes x and y offsets count from the top-left corner, so offsets 0,0
        // with width and height 1 leave a window one pixel wide in that corner.
        val params = window.attributes
        params.gravity = Gravity.START or Gravity.TOP
        params.x = 0
        params.y = 0
        params.width = 1
        params.height = 1
        window.attributes = params
        screenListener = ScreenListener(this)
        screenListener!!.begin(object : ScreenListener.ScreenStateListener {
            override fun onScreenOn() {
                finish()
            }

            override fun onScreenOff() {
            }

            override fun onUserPresent() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        screenListener?.unregisterListener()
        super.onDestroy()
    }
}
