/*
 * Builds a prompt that explains why one or more permissions are needed and lets the user cancel or
 * confirm. Callers pass one permission through setPermission or a list through setPermissions
 * before the view is created, because onViewCreated reads both fields once to compose the message.
 * Camera, storage, location and overlay each map to a name and a purpose phrase. A list of two or
 * more joins them with the enumeration comma, while a single permission sets them directly. On
 * confirm, the dialog calls the caller's listener or, if none is set, opens the permission
 * settings for currentPermission.
 */
package ej.easyjoy.easymirror.permission

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easymirror.databinding.FragmentSensitivePermissionTipsDialogBinding

import com.hjq.permissions.XXPermissions

class SensitivePermissionsTipsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    /**
     * Set by setPermission, and overwritten in onViewCreated when the list has exactly one
     * element.
     */
    private var currentPermission: String? = null
    private var currentPermissions: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //获取窗口属性
        val windowParams = dialog!!.window!!.attributes
        //设置背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        windowParams.width = requireActivity().windowManager.defaultDisplay.let {
            DisplayMetrics().apply(it::getMetrics)
        }.widthPixels * 7 / 8
        //给窗口设置属性
        dialog!!.window!!.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turning off cancelling blocks the back key and outside touches, so only the cancel or
        // confirm button closes the dialog.
        isCancelable = false
        binding.run {

            cancelButton.setOnClickListener {
                dismiss()
            }

            var permissionDesc: String? = null
            var permissionDescFor: String? = null

            //多个权限时拼接各权限的名称和用途
            if (TextUtils.isEmpty(currentPermission) && !currentPermissions.isNullOrEmpty() && currentPermissions?.size != 1) {
                // Phrases appear in list order, and entries outside the four handled permissions
                // add nothing.
                currentPermissions?.forEach {
                    when (it) {
                        Manifest.permission.CAMERA -> {
                            // The emptiness check decides whether a separator is needed, so
                            // [CAMERA, ACCESS_FINE_LOCATION] yields "相机、位置" with no leading comma.
                            permissionDesc = if (!TextUtils.isEmpty(permissionDesc)) "${permissionDesc}、相机" else "相机"
                            permissionDescFor = if (!TextUtils.isEmpty(permissionDescFor)) "${permissionDescFor}、展示前置摄像头画面内容" else "展示前置摄像头画面内容"
                        }
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            permissionDesc = if (!TextUtils.isEmpty(permissionDesc)) "${permissionDesc}、存储" else "存储"
                            permissionDescFor = if (!TextUtils.isEmpty(permissionDescFor)) "${permissionDescFor}、截图时为您保存图片" else "截图时为您保存图片"
                        }
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            permissionDesc = if (!TextUtils.isEmpty(permissionDesc)) "${permissionDesc}、位置" else "位置"
                            permissionDescFor = if (!TextUtils.isEmpty(permissionDescFor)) "${permissionDescFor}、截图时在您的图片上添加位置属性" else "截图时在您的图片上添加位置属性"
                        }
                        Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                            permissionDesc = if (!TextUtils.isEmpty(permissionDesc)) "${permissionDesc}、悬浮窗" else "悬浮窗"
                            permissionDescFor = if (!TextUtils.isEmpty(permissionDescFor)) "${permissionDescFor}、显示悬浮镜子" else "显示悬浮镜子"
                        }
                    }
                }
            } else if(TextUtils.isEmpty(currentPermission) && (currentPermissions.isNullOrEmpty())) {

            } else if (!currentPermissions.isNullOrEmpty() && currentPermissions?.size == 1) {
                // Promoting the sole element lets the single-permission chain below and the
                // confirm fallback both use it.
                currentPermission = currentPermissions!![0]
            }

            // The joining branch needs currentPermission to be empty. So whenever
            // currentPermission is set, this chain alone decides the text, even if a longer list
            // was also passed.
            if (currentPermission == Manifest.permission.CAMERA) {
                permissionDesc = "相机"
                permissionDescFor = "展示前置摄像头画面内容"
            } else if (currentPermission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                permissionDesc = "存储"
                permissionDescFor = "截图时为您保存图片"
            } else if (currentPermission == Manifest.permission.ACCESS_FINE_LOCATION) {
                permissionDesc = "位置"
                permissionDescFor = "截图时在您的图片上添加位置属性"
            } else if (currentPermission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                permissionDesc = "悬浮窗"
                permissionDescFor = "显示悬浮镜子"
            }

            // Both parts are inserted as they stand, so a single CAMERA gives the sentence with
            // "相机" and "展示前置摄像头画面内容".
            val message = "本应用需要${permissionDesc}权限，用于${permissionDescFor}，请您开启。"

            messageView.text = message

            confirmButton.setOnClickListener {
                // onConfirm returns Unit, so the startPermissionActivity fallback runs only when no listener is set;
                // for a multi-element list it receives an unset currentPermission.
                onConfirmClickListener?.onConfirm() ?: XXPermissions.startPermissionActivity(requireActivity(), currentPermission)
                // The dialog closes after either the listener or the settings call.
                dismiss()
            }
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }

    /**
     * Null until setOnConfirmListener is called. While it is null, confirm falls back to opening
     * the permission settings.
     */
    private var onConfirmClickListener: OnConfirmClickListener? = null

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    /**
     * Takes effect only if called before onViewCreated builds the message.
     */
    fun setPermission(permission: String) {
        currentPermission = permission
    }

    /**
     * Must be called before the view is created to change the text. A one-element list acts like
     * setPermission.
     */
    fun setPermissions(permissions: List<String>) {
        currentPermissions = permissions
    }
}
