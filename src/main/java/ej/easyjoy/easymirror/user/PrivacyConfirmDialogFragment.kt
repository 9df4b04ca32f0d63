/*
 * Shows a consent dialog whose message has two tappable phrases, each opening its own policy
 * screen, plus confirm and cancel buttons. The host registers a listener through
 * setOnConfirmListener. Confirm calls that listener if one is set and then dismisses, while cancel
 * only dismisses. onCreateView makes the window background transparent. onStart does this again
 * and sets the dialog width to seven eighths of the display width.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.PrivacyActivity
import ej.easyjoy.easymirror.UserAgreementActivity
import ej.easyjoy.easymirror.databinding.FragmentPrivacyConfirmDialogBinding
import ej.easyjoy.easymirror.vo.User

class PrivacyConfirmDialogFragment : DialogFragment() {

    companion object {
        const val OPERATOR_CMCC = 1           // 中国移动
        const val OPERATOR_CUCC = 2           // 中国联通
        const val OPERATOR_CTCC = 3          // 中国电信

        /**
         * These phrases must appear verbatim in the message text, because the span ranges are
         * found by searching for them. If a phrase were absent, indexOf would return -1 and the
         * span range would be invalid.
         */
        const val CUSTOM_PRIVACY = "《隐私政策》"
        const val CUSTOM_USER_AGREEMENT = "《用户协议》"
    }

    /**
     * Stays null until setOnConfirmListener is called; in that case confirm only dismisses.
     */
    private var onConfirmListener: OnConfirmListener? = null

    lateinit var binding: FragmentPrivacyConfirmDialogBinding
    private var user: User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentPrivacyConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a 1080-pixel-wide display gives 1080 * 7 / 8 = 945 pixels; integer division
        // drops any remainder.
        layoutParams.width = (displayMetrics.widthPixels * 7 / 8)
        window.attributes = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        var span: SpannableStringBuilder = SpannableStringBuilder("请您阅读《隐私政策》和《用户协议》，并确认同意。")
        // The privacy phrase follows four leading characters and is six characters long, so this
        // span covers indices 4 to 10. The agreement span below covers 11 to 17 in the same way.
        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(requireActivity(), PrivacyActivity::class.java))
                }

                // Draws the phrase blue with no underline instead of the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            },
            "请您阅读《隐私政策》和《用户协议》，并确认同意。".indexOf(CUSTOM_PRIVACY),
            "请您阅读《隐私政策》和《用户协议》，并确认同意。".indexOf(CUSTOM_PRIVACY) + CUSTOM_PRIVACY.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            UserAgreementActivity::class.java
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            },
            "请您阅读《隐私政策》和《用户协议》，并确认同意。".indexOf(CUSTOM_USER_AGREEMENT),
            "请您阅读《隐私政策》和《用户协议》，并确认同意。".indexOf(CUSTOM_USER_AGREEMENT) + CUSTOM_USER_AGREEMENT.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is needed for taps to reach the ClickableSpan onClick handlers. The
        // transparent highlight hides the background that would otherwise show while a link is
        // pressed.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.highlightColor = Color.TRANSPARENT
        binding.messageView.text = span

        // The listener runs before dismiss, so the host reacts while this fragment is still shown.
        binding.confirmButton.setOnClickListener {
            if (onConfirmListener != null) {
                onConfirmListener!!.onClick()
            }
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
