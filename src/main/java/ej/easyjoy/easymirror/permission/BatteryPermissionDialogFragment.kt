/*
 * Shows a dialog that plays an animated GIF tip, sized to three quarters of the screen width.
 * onCreateView inflates the binding, onViewCreated loads the GIF into tipsView through Glide,
 * onStart sets the window size, and onDismiss clears that view and Glide's memory cache.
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
import ej.easyjoy.easymirror.databinding.FragmentBatteryPermissionDialogBinding

class BatteryPermissionDialogFragment: DialogFragment() {
    lateinit var binding: FragmentBatteryPermissionDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentBatteryPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the GIF on tipsView and frees Glide's memory cache after the dialog closes.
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
        // Uses a slightly shorter ratio than the app-lock dialog: a 1080-pixel screen gives width
        // 810 and height (810*1.56).toInt() = 1263.
        layoutParams.width = dm.widthPixels * 3 / 4
        layoutParams.height = (layoutParams.width * 1.56).toInt()
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // centerInside scales the GIF to fit inside tipsView without cropping, and DATA stores
        // only the original data on disk.
        val requestOptions = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA)

        Glide.with(requireActivity()).asGif().load(R.mipmap.permission_battery_tips_image).apply(requestOptions)
            .into(binding.tipsView)
    }

}
