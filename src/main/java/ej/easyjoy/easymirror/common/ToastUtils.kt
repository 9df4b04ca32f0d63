/*
 * Shows a permission tips dialog that calls back on confirm, and shows toasts at fixed screen
 * positions.
 */
package ej.easyjoy.easymirror.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import ej.easyjoy.easymirror.permission.SensitivePermissionsTipsDialogFragment

object ToastUtils {
    fun showPermissionTipsDialog(
        activity: FragmentActivity,
        permission: String?,
        permissions: List<String>?,
        onPermissionRequest: OnPermissionRequest
    ) {
        val dialog = SensitivePermissionsTipsDialogFragment()
        // A single permission wins when both arguments are given; with both null the dialog is
        // shown with neither set.
        if (permission != null) {
            dialog.setPermission(permission)
        } else if (permissions != null) {
            dialog.setPermissions(permissions)
        }
        dialog.setOnConfirmListener(object : SensitivePermissionsTipsDialogFragment.OnConfirmClickListener {
            override fun onConfirm() {
                // onRequest is wired only to the confirm listener; no other dialog outcome is
                // connected to it.
                onPermissionRequest.onRequest()
            }
        })
        dialog.show(activity.supportFragmentManager, "sensitive_permission_tips")
    }

    fun showToastCenter(context: Context, message: String, duration: Int) {
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showToastTop(context: Context, message: String, duration: Int) {
        val toast = Toast.makeText(context, message, duration)
        // LEFT or TOP with zero offsets places the toast at the top-left corner.
        toast.setGravity(Gravity.LEFT or Gravity.TOP, 0, 0)
        toast.show()
    }

    interface OnPermissionRequest {
        fun onRequest()
    }
}
