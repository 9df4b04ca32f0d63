/*
 * A dialog with a transparent background, sized to seven-eighths of the screen width, whose
 * confirm button notifies an optional listener and then closes the dialog. It also carries a
 * sign-in path: getUserToken makes a blocking sign-in request and returns the token, or an empty
 * string on any failure. toSignIn runs that request on the IO dispatcher, then switches to the
 * main thread to show a failure toast, or to store the token, notify the listener and dismiss.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.FragmentResetPasswordTipsDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.SignInInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordDialogFragment : DialogFragment() {
    lateinit var binding: FragmentResetPasswordTipsDialogBinding
    private var signInInfo: SignInInfo? = null
    private var onConfirmListener: OnConfirmListener? = null

    fun setSignInInfo(signInInfo: SignInInfo) {
        this.signInInfo = signInInfo
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * execute() blocks the calling thread, so this must run off the main thread, as toSignIn does.
     * A token is returned only when the HTTP call succeeds and the body's success flag is true. A
     * failed status, a false flag, a null body or any exception all yield "", including
     * requireContext() throwing once the fragment is detached, and callers treat "" as a failed
     * sign-in.
     */
    internal fun getUserToken(signInInfo: SignInInfo): String {
        try {
            val response = NetManager.userHttpService.userSignIn(
                GlobalInfoManager.instance.getGlobalParams(requireContext()), signInInfo
            ).execute()
            if (response.isSuccessful) {
                val resultBody = response.body()
                if (resultBody?.success == true) {
                    return resultBody.result.token
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun toSignIn(signInInfo: SignInInfo) {
        // The request runs on IO, while the toast, listener and dismiss need the main thread,
        // hence the withContext switch.
        lifecycleScope.launch(Dispatchers.IO) {
            val token = getUserToken(signInInfo)
            withContext(Dispatchers.Main) {
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(requireContext(), "登录失败", Toast.LENGTH_SHORT).show()
                } else {
                    // This is the same key SignOutDialogFragment reads before it sends a sign-out
                    // request.
                    DataShare.putString("mirror_user_token_key", token)
                    Log.e("ResetPasswordDialogFragment", "----toSignIn")
                    onConfirmListener?.onClick()
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This relies on the dialog already existing when the view is created; if the fragment is
        // not shown as a dialog, these `!!` throw.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentResetPasswordTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the width is recomputed each time the dialog becomes
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        val wlp = window!!.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Integer arithmetic truncates. For example, 1080 px gives 7560 / 8 = 945 px, and 1000 px
        // gives 875 px.
        val dialogWindowWidth = metrics.widthPixels * 7 / 8
        wlp.width = dialogWindowWidth
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is optional; if none is set, the button only dismisses.
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onClick()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
