/*
 * Handles a tap on the main module popup entry that opens the floating mirror. The popup is
 * dismissed first. Non-VIP users get a VIP tips dialog leading to sign-in or the VIP page, and
 * nothing else happens. VIP users need both overlay and storage permissions. If both are held, the
 * activity finishes and MirrorFloatService shows the floating view. Otherwise a tips dialog lists
 * the missing ones, and on confirmation storage is requested before overlay, one at a time, with
 * each grant chaining into the next request.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.ToastUtils
import ej.easyjoy.easymirror.float_.MirrorFloatService
import ej.easyjoy.easymirror.user.UserSettingsTipsDialogFragment
import ej.easyjoy.easymirror.user.UserSignInActivity
import ej.easyjoy.easymirror.user.UserVipActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * mainMoudlePopup on the held activity must be non-null when a click arrives, or the !! in onClick
 * throws.
 */
class ModulePopupClickListener internal constructor(private val activity: MirrorActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Dismissed before any branch, so the popup closes whichever path follows.
        activity.mainMoudlePopup!!.dismiss()
        if (!activity.isVip) {
            val dialogFragment = UserSettingsTipsDialogFragment()
            dialogFragment.setSeverModel(CompanyServer.VIP_ID)
            dialogFragment.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    // An empty stored token means no sign-in, so the sign-in screen (request code
                    // USER_SIGN_IN_REQUEST) comes before the VIP page.
                    if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                        val accountIntent = Intent(activity, UserSignInActivity::class.java)
                        activity.startActivityForResult(accountIntent, IntentExtras.USER_SIGN_IN_REQUEST)
                    } else {
                        val intent = Intent(activity, UserVipActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            })
            dialogFragment.show(activity.supportFragmentManager, "vip")
            // Returning here skips the permission checks entirely for non-VIP users.
            return
        }
        if (XXPermissions.isGranted(activity, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // This finish-then-show pair ends every path below where the permissions are granted.
            activity.finish()
            MirrorFloatService.showMirrorFloatView(activity)
        } else {
            // Picks the missing subset for the tips dialog: both if neither is granted, otherwise
            // only the one lacking; e.g. storage granted but no overlay gives just
            // SYSTEM_ALERT_WINDOW.
            val permissions: List<String>? = if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW)
            } else if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
            }
            ToastUtils.showPermissionTipsDialog(activity, null, permissions, object : ToastUtils.OnPermissionRequest {
                override fun onRequest() {
                    // When storage is missing it is requested first, and overlay is checked and
                    // requested only after storage is fully granted.
                    if (permissions!!.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        XXPermissions.with(activity).permission(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)).request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // all is true only when every requested permission was granted; a
                                // partial grant ends the chain without opening the float.
                                if (all) {
                                    if (!XXPermissions.isGranted(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                                        XXPermissions.with(activity).permission(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)).request(object : OnPermissionCallback {
                                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    activity.finish()
                                                    MirrorFloatService.showMirrorFloatView(activity)
                                                }
                                            }

                                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                                // Only a permanent denial leads to startPermissionActivity for that
                                                // permission; an ordinary denial does nothing
                                                // further.
                                                if (never) {
                                                    XXPermissions.startPermissionActivity(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)
                                                }
                                            }
                                        })
                                    } else {
                                        // Overlay was already held, so storage was the only
                                        // missing permission and the float can open now.
                                        activity.finish()
                                        MirrorFloatService.showMirrorFloatView(activity)
                                    }
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                // A permanent storage denial passes the user to
                                // startPermissionActivity for storage, and the overlay request is
                                // never reached.
                                if (never) {
                                    XXPermissions.startPermissionActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            }
                        })
                    } else {
                        // Only overlay is missing on this path, so this single request decides
                        // whether the float opens.
                        XXPermissions.with(activity).permission(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)).request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                if (all) {
                                    activity.finish()
                                    MirrorFloatService.showMirrorFloatView(activity)
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)
                                }
                            }
                        })
                    }
                }
            })
        }
    }
}
