/*
 * Scrolls the scroll view vertically to its own measured height; FocusScrollListener posts this
 * runnable.
 */
package ej.easyjoy.easymirror.user

class ScrollToBottomRunnable(
    private val activity: UserSignInActivity
) : Runnable {
    override fun run() {
        activity.binding.scrollView.scrollTo(0, activity.binding.scrollView.measuredHeight)
    }
}
