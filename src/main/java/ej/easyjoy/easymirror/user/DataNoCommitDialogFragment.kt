/*
 * Shows a confirm/cancel dialog on a transparent window, sized to seven eighths of the screen
 * width. Confirm calls the optional listener and then dismisses, while cancel only dismisses.
 */
package ej.easyjoy.easymirror.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.databinding.FragmentDataNoCommitDialogBinding
import ej.easyjoy.easymirror.vo.User

class DataNoCommitDialogFragment : DialogFragment() {
    private var onConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onClick()
    }

    private var user: User? = null
    lateinit var binding: FragmentDataNoCommitDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window
        // The transparent background is set here and again in onStart, so the window itself draws
        // no backdrop behind the inflated layout.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FragmentDataNoCommitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutParams = window.attributes
        // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080 * 7 / 8 =
        // 945 px. The new width takes effect only once the attributes are assigned back to the
        // window.
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        //设置宽度
        layoutParams.width = dm.widthPixels * 7 / 8

        window.attributes = layoutParams

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener is optional here; without it, confirm only closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener!!.onClick()
                }
                dismiss()
            }
        })
        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * Can be set any time before confirm is tapped, because the click handler reads the field when
     * it fires.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

}
