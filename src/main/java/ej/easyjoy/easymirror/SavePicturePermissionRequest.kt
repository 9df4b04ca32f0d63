/*
 * Requests storage write permission through XXPermissions and saves the picture data once the
 * permission is granted.
 */
package ej.easyjoy.easymirror

import ej.easyjoy.easymirror.common.ToastUtils
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils

class SavePicturePermissionRequest(private val activity: MirrorActivity) : ToastUtils.OnPermissionRequest {
    override fun onRequest() {
        PermissionUtils.with(activity)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // saveData runs only when every requested permission was granted.
                    if (allGranted) {
                        activity.saveData()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // After the default denial handling, a do-not-ask-again denial opens the
                    // system permission page for storage.
                    if (doNotAskAgain) {
                        PermissionUtils.startPermissionActivity(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    }
                }
            })
    }
}
