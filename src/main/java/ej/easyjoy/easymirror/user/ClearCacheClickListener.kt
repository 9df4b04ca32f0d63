/*
 * Clears the app cache on the IO dispatcher behind a wait dialog, then dismisses the dialog and
 * shows a toast on the main thread.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.common.base.BaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClearCacheClickListener(private val activity: UserSettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Exceptions from deleteCache are swallowed, so the dialog is still dismissed and the
            // same toast appears even if clearing failed.
            try {
                BaseUtils.deleteCache(activity)
            } catch (e: Exception) {
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                Toast.makeText(activity, "缓存已清理", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
