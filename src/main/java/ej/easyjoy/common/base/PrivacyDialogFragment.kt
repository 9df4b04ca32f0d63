/*
 * Builds the privacy dialog's message as a SpannableStringBuilder: an intro formatted with the
 * title, then the agreement and policy link texts joined by resource strings, with each link text
 * turned into a clickable span. Callers must set title, the listeners and the button backgrounds
 * before the view is created, because onViewCreated reads them only once. Taps only call back to
 * the listeners, which decide what to open and what agreeing or declining means. The buttons do
 * not dismiss the dialog themselves, so the confirm listener has to.
 */
package ej.easyjoy.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ej.easyjoy.common.R

/**
 * First-run privacy dialog: the user agrees or declines; the two links open the user agreement
 * (urlType 1) and the privacy policy (urlType 0).
 */
class PrivacyDialogFragment : DialogFragment() {

    interface OnConfirmListener {
        fun onClick(isAgree: Boolean)
    }

    interface OnUrlClickListener {
        fun onClick(urlType: Int)
    }

    /**
     * Used as the heading and as the argument of the message format string; it is read only in
     * onViewCreated.
     */
    var title: String = ""
    private var onConfirmListener: OnConfirmListener? = null
    private var onUrlClickListener: OnUrlClickListener? = null
    /**
     * Background drawable resources for the two buttons; a value of 0 keeps the layout's own
     * background.
     */
    private var agreeBg = 0
    private var disagreeBg = 0

    fun setOnConfirmListener(listener: OnConfirmListener, agreeBg: Int, disagreeBg: Int) {
        onConfirmListener = listener
        this.agreeBg = agreeBg
        this.disagreeBg = disagreeBg
    }

    fun setOnUrlClickListener(listener: OnUrlClickListener) {
        onUrlClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_privacy_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.privacy_title_view).text = title
        val agreement = getString(R.string.privacy_dialog_user_agreement)
        val policy = getString(R.string.privacy_dialog_privacy_policy)
        val message = SpannableStringBuilder(getString(R.string.privacy_dialog_message, title))
        // The link texts are appended after the intro, so the spans below can find them near the
        // end of the message.
        message.append(agreement).append(getString(R.string.privacy_dialog_and)).append(policy)
        message.append(getString(R.string.privacy_dialog_end))
        linkSpan(message, agreement, 1)
        linkSpan(message, policy, 0)
        val messageView = view.findViewById<TextView>(R.id.privacy_message_view)
        messageView.text = message
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // coloured but cannot be tapped.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val agreeButton = view.findViewById<Button>(R.id.privacy_agree_button)
        val disagreeButton = view.findViewById<Button>(R.id.privacy_disagree_button)
        if (agreeBg != 0) agreeButton.setBackgroundResource(agreeBg)
        if (disagreeBg != 0) disagreeButton.setBackgroundResource(disagreeBg)
        agreeButton.setOnClickListener { onConfirmListener?.onClick(true) }
        disagreeButton.setOnClickListener { onConfirmListener?.onClick(false) }
    }

    private fun linkSpan(text: SpannableStringBuilder, link: String, urlType: Int) {
        // lastIndexOf picks the copy appended at the end, even if the intro text repeats the same
        // words.
        val start = text.lastIndexOf(link)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // With no listener set, a tap on the link does nothing.
                onUrlClickListener?.onClick(urlType)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn blue with no underline, replacing the default link style.
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
