/*
 * Listens for the system close-dialogs broadcast and forwards home-key and recent-apps reasons to
 * the listener. The receiver is registered as soon as the object is built, so each instance needs
 * one matching unregister call, and mContext must be non-null at construction.
 */
package ej.easyjoy.easymirror.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

class DeviceKeyMonitor(private var mContext: Context?, private var mListener: OnKeyListener?) {
    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_KEY = "homekey"
    private val SYSTEM_HOME_RECENT_APPS = "recentapps"

    private var mDeviceKeyReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_REASON)
                // A missing reason extra, or any reason other than the two compared strings, is
                // ignored.
                if (!TextUtils.isEmpty(reason)) {
                    if (SYSTEM_HOME_KEY == reason) {//home键监听
                        // mListener must be non-null by the time a matching broadcast arrives.
                        mListener!!.onHomeClick()
                    } else if (SYSTEM_HOME_RECENT_APPS == reason) {//长按home或最近任务键监听
                        mListener!!.onRecentClick()
                    }
                }
            }
        }

    }

    init {
        mContext!!.registerReceiver(
            mDeviceKeyReceiver,
            IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        )
    }

    fun unregister() {
        if (mDeviceKeyReceiver != null) {
            mContext!!.unregisterReceiver(mDeviceKeyReceiver)
            // Nulling the receiver makes a second unregister call do nothing.
            mDeviceKeyReceiver = null
        }
    }


    interface OnKeyListener {
        fun onHomeClick()
        fun onRecentClick()
    }
}
