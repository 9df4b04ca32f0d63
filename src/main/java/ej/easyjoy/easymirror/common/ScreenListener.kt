/*
 * Registers one BroadcastReceiver for screen-on, screen-off and user-present broadcasts and
 * forwards each one to the listener given to begin. Each begin must be matched by exactly one
 * unregisterListener afterwards, because unregistering a receiver that is not registered throws.
 */
package ej.easyjoy.easymirror.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells a ScreenStateListener when the screen turns on or off and when the user unlocks.
 */
class ScreenListener(private val context: Context) {
    private var listener: ScreenStateListener? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
                Intent.ACTION_USER_PRESENT -> listener?.onUserPresent()
            }
        }
    }

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
        fun onUserPresent()
    }

    fun begin(listener: ScreenStateListener) {
        this.listener = listener
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // These broadcasts reach only receivers registered at run time, which is why registration
        // goes through the Context here.
        context.registerReceiver(receiver, filter)
    }

    fun unregisterListener() {
        context.unregisterReceiver(receiver)
    }
}
