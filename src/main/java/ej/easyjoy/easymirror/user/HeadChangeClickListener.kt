/*
 * A click handler that calls activity.changeHead once WRITE_EXTERNAL_STORAGE is held. When it is
 * not held, it asks through the app's tips dialog and XXPermissions, and after a permanent denial
 * it sends the user to the permission settings page.
 */
package ej.easyjoy.easymirror.user

import android.Manifest
import android.view.View

import ej.easyjoy.easymirror.common.ToastUtils

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class HeadChangeClickListener(private val activity: UserInfoActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // With the permission held, go straight to changeHead; otherwise show the tips dialog
        // before the system request.
        if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The system request is made only from onRequest, so nothing is asked if the tips
            // dialog never calls it.
            ToastUtils.showPermissionTipsDialog(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                null,
                object : ToastUtils.OnPermissionRequest {
                    override fun onRequest() {
                        XXPermissions.with(activity)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: List<String?>?,
                                    all: Boolean
                                ) {
                                    // changeHead runs only when every requested permission was
                                    // granted.
                                    if (all) {
                                        // A partial grant leaves the head unchanged and shows no
                                        // message.
                                        activity.changeHead()
                                    }
                                }

                                // A plain denial does nothing beyond the default handling, so a
                                // later tap goes through the tips dialog and asks again.
                                override fun onDenied(
                                    permissions: List<String?>?,
                                    never: Boolean
                                ) {
                                    // super.onDenied runs first so the callback's default handling
                                    // still happens.
                                    super.onDenied(permissions, never)
                                    // startPermissionActivity runs only when the denial reports never as true.
                                    if (never) {
                                        // XXPermissions opens the app's permission settings page
                                        // here, because the system dialog will no longer appear.
                                        XXPermissions.startPermissionActivity(
                                            activity,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    }
                                }
                            })
                    }
                })

        } else {
            activity.changeHead()
        }
    }

}
