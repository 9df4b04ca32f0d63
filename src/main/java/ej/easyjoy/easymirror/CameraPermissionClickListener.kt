/*
 * Handles a tap by first showing a camera permission tips dialog and then, when the user proceeds,
 * requesting the camera permission through XXPermissions. A full grant hides the tips overlay, and
 * a permanent denial sends the user to the system permission page.
 */
package ej.easyjoy.easymirror

import android.view.View
import android.widget.FrameLayout
import ej.easyjoy.easymirror.common.ToastUtils
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils

class CameraPermissionClickListener(private val activity: MirrorActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showPermissionTipsDialog(activity,
            "android.permission.CAMERA", null, object : ToastUtils.OnPermissionRequest {
                override fun onRequest() {
                    PermissionUtils.with(activity)
                        .permission("android.permission.CAMERA")
                        .request(object : PermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                // A partial grant leaves the tips view visible.
                                if (allGranted) {
                                    val tipsView =
                                        activity.findViewById<FrameLayout>(R.id.tips_view)
                                    tipsView.visibility = View.GONE
                                }
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                // Only a do-not-ask-again denial opens the settings page; an
                                // ordinary denial does nothing, so the next tap asks again.
                                if (doNotAskAgain) {
                                    PermissionUtils.startPermissionActivity(activity, "android.permission.CAMERA")
                                }
                            }
                        })
                }
            })
    }
}
