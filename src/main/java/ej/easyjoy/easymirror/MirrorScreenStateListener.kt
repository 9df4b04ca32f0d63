/*
 * Records screen-off events in a static BaseActivity flag and ignores screen-on and user-present
 * events.
 */
package ej.easyjoy.easymirror

import ej.easyjoy.easymirror.common.ScreenListener

class MirrorScreenStateListener : ScreenListener.ScreenStateListener {
    override fun onScreenOn() {
    }

    override fun onScreenOff() {
        BaseActivity.screenOffShow = true
    }

    override fun onUserPresent() {
    }
}
