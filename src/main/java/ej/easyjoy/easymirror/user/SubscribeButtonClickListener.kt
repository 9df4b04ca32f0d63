/*
 * Forwards a click to the binding's subscribeButton, so this view runs that button's own click
 * handling.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import ej.easyjoy.easymirror.databinding.ActivityUserSettingsBinding

class SubscribeButtonClickListener(private val binding: ActivityUserSettingsBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.subscribeButton.performClick()
    }
}
