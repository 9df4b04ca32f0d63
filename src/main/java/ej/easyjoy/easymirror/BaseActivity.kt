/*
 * A shared activity base that holds two process-wide flags in its companion object and a helper
 * that tints the status bar. The colour call needs API 21, so older systems keep their default
 * colour.
 */
package ej.easyjoy.easymirror

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

open class BaseActivity : AppCompatActivity() {

    companion object {
        /** Set when the screen went off (MirrorScreenStateListener); cleared on the way to the mirror. */
        var screenOffShow = false
        /** Set when Home was pressed; cleared on the way to the mirror. */
        var homeClick = false
    }

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        }
    }
}
