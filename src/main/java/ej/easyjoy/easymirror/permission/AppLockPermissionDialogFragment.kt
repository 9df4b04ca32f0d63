/*
 * Shows a dialog that plays an animated GIF tip, sized to three quarters of the screen width.
 * onCreateView inflates the binding, onViewCreated starts the Glide load into its tipsView,
 * onStart resizes the window, and onDismiss clears the image and Glide's memory cache.
 */
package ej.easyjoy.easymirror.permission

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentAppLockPermissionDialogBinding

class AppLockPermissionDialogFragment: DialogFragment() {
    lateinit var binding: FragmentAppLockPermissionDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentAppLockPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the GIF request on tipsView and empties Glide's memory cache, so the animation's
        // frames are released once the dialog closes.
        Glide.with(this).clear(binding.tipsView)
        Glide.get(requireContext()).clearMemory()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // On a 1080-pixel-wide screen the width is 1080*3/4 = 810 and the height is
        // (810*1.63).toInt() = 1320.
        layoutParams.width = dm.widthPixels * 3 / 4
        layoutParams.height = (layoutParams.width * 1.63).toInt()
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DATA keeps the original GIF data in the disk cache rather than transformed copies.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(requireActivity()).asGif().load(R.mipmap.permission_app_lock_tips_image).apply(requestOptions)
            .into(binding.tipsView)
    }

}
