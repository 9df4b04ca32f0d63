/*
 * When a watched view gains focus, posts ScrollToBottomRunnable to the scroll view with a 500 ms
 * delay.
 */
package ej.easyjoy.easymirror.user

import android.view.View

class FocusScrollListener(
    private val activity: UserSignInActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.scrollView.postDelayed(ScrollToBottomRunnable(activity), 500)
        }
    }
}
