/*
 * Reads the stored update result and the skipped-version setting, then switches to the main thread
 * to show the update dialog and the tips icon on MirrorActivity.
 */
package ej.easyjoy.easymirror

import android.view.View
import android.widget.ImageView
import ej.easyjoy.easymirror.common.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MirrorActivity.showAppUpdateTipsView() {
    val result = this.appUpdateResult
    val isNoUpdateVersion = DataShare.getValue("no_update_app_version")

    withContext(Dispatchers.Main) {
        // An isUpdate() value above -1 means an update exists; both 0 and 1 then reveal the tips
        // icon and set isShowAppUpdateTipsView.
        if (result?.version != null && result.isUpdate() > -1) {
            if (result.isUpdate() == 0) {
                // An optional update is offered unless the user chose to skip exactly this version
                val version = result.version.version
                if (version == null || isNoUpdateVersion != version.toInt())
                    this@showAppUpdateTipsView.showAppUpdateDialog(result)
            }
            // A value of 1 shows the dialog with no check against the skipped version.
            if (result.isUpdate() == 1) {
                this@showAppUpdateTipsView.showAppUpdateDialog(result)
            }
            this@showAppUpdateTipsView.findViewById<ImageView>(R.id.main_app_update_tips_view).visibility = View.VISIBLE
            this@showAppUpdateTipsView.isShowAppUpdateTipsView = true
        }
    }
}
