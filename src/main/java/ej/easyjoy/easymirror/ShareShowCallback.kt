/*
 * Implements BasePopup.ShowCallback with empty handlers, so both show and dismiss events are
 * ignored.
 */
package ej.easyjoy.easymirror

import ej.easyjoy.easymirror.popup.BasePopup

class ShareShowCallback : BasePopup.ShowCallback {

    override fun onShow() {
    }

    override fun onDismiss() {
    }

}
