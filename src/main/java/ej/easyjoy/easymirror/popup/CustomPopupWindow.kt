/*
 * Focusable popup (the true constructor argument) around the given view and size that keeps its
 * host activity; dismiss resets that activity's window alpha to 1 before closing, and
 * showAsDropDown writes the window attributes back unchanged before showing.
 */
package ej.easyjoy.easymirror.popup

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

class CustomPopupWindow(activity: Activity, contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height, true) {

    private var activity: Activity? = null

    init {
        this.activity=activity
    }

    override fun dismiss() {
        this.activity!!.window.attributes.let {
            it.alpha = 1f
            this.activity!!.window.attributes =it
        }
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View?) {
        this.activity!!.window.attributes.let {
            this.activity!!.window.attributes =it
        }
        super.showAsDropDown(anchor)
    }
}
