/*
 * Shows a dialog with an open or closed icon for each of three permissions (camera,
 * external-storage write and fine location), depending on whether it is granted, and passes the
 * confirm tap to an optional listener. onCreateView inflates the binding and clears the window
 * background, and onStart widens the window. onViewCreated reads each grant state once through
 * XXPermissions and wires the button. The listener lives in a plain field, so the caller sets it
 * through setOnConfirmListener before the user taps.
 */
package ej.easyjoy.easymirror.permission

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentSensitivePermissionDialogBinding

import com.hjq.permissions.XXPermissions

class SensitivePermissionsDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentSensitivePermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! relies on DialogFragment having built the dialog before the view, as it does when
        // shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSensitivePermissionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //获取窗口属性
        val windowParams = dialog!!.window!!.attributes
        //设置背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Integer math multiplies before dividing, so a 1080-pixel-wide display gives 1080 * 7 =
        // 7560, then 7560 / 8 = 945 pixels.
        windowParams.width = requireActivity().windowManager.defaultDisplay.let {
            // apply(it::getMetrics) fills a fresh DisplayMetrics from the default display and
            // returns it.
            DisplayMetrics().apply(it::getMetrics)
        }.widthPixels * 7 / 8
        //给窗口设置属性
        dialog!!.window!!.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Each grant is checked only here, so the icons do not change if a permission is
            // granted while the dialog stays open.
            if (XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA)) {
                cameraStateView.setImageResource(R.mipmap.permission_open_icon)
            } else {
                cameraStateView.setImageResource(R.mipmap.permission_closed_icon)
            }

            if (XXPermissions.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storageStateView.setImageResource(R.mipmap.permission_open_icon)
            } else {
                storageStateView.setImageResource(R.mipmap.permission_closed_icon)
            }

            if (XXPermissions.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationStateView.setImageResource(R.mipmap.permission_open_icon)
            } else {
                locationStateView.setImageResource(R.mipmap.permission_closed_icon)
            }

            // The listener runs before dismiss. With no listener set, the tap only closes the
            // dialog.
            confirmButton.setOnClickListener {
                onConfirmClickListener?.onConfirm()
                dismiss()
            }
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }
    
    /**
     * Null until setOnConfirmListener is called.
     */
    private var onConfirmClickListener: OnConfirmClickListener? = null

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }
}
