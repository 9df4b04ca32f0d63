/*
 * Inflates a layout holding one image view, sets its wait image, and clears the dialog window's
 * background so the image floats without the default dialog panel.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentWaitDialogBinding

/**
 * The waiting indicator shown while a server call runs.
 */
class WaitDialogFragment : DialogFragment() {
    lateinit var binding: FragmentWaitDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needs the dialog to exist already; hosted as an embedded fragment with no dialog, this
        // line throws.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentWaitDialogBinding.inflate(inflater, container, false)
        binding.waitView.setImageResource(R.mipmap.wait_image)
        return binding.root
    }
}
