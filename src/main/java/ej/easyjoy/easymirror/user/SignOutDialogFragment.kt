/*
 * A sign-out confirmation dialog with a transparent background, sized to seven-eighths of the
 * screen width. Cancel closes it. Confirm reads the stored user token: an empty token just closes
 * the dialog, while a non-empty one is sent to the sign-out service on the IO dispatcher. Back on
 * the main thread, a successful result fires the registered callback; otherwise the server's
 * message, or a network-failure text, is shown as a toast. The dialog is dismissed in every case.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.FragmentSignOutDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.SignOutResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignOutDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSignOutDialogBinding
    private lateinit var userViewModel: UserViewModel
    private var signOutSuccessCallback: SignOutSuccessCallback? = null

    interface SignOutSuccessCallback {
        fun success()
    }

    /**
     * This is a blocking call, so it must run off the main thread. The result is null either when
     * Retrofit's body() is null, for example on a non-2xx status, or when an exception is caught.
     * The caller cannot tell these apart and shows the network-failure toast for both.
     */
    internal fun signOut(token: String): SignOutResult? {
        try {
            return NetManager.userHttpService.userSignOut(
                GlobalInfoManager.instance.getGlobalParams(requireContext()),
                token
            ).execute().body()
        } catch (e: Exception) {
        }
        return null
    }

    fun addSignOutSuccessCallback(signOutSuccessCallback: SignOutSuccessCallback) {
        this.signOutSuccessCallback = signOutSuccessCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the host activity, so this is the same instance the activity
        // and its other fragments obtain.
        userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSignOutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        val wlp = window!!.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Integer arithmetic truncates: a 1440 px wide screen gives 1260 px.
        val dialogWindowWidth = metrics.widthPixels * 7 / 8
        wlp.width = dialogWindowWidth
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // The "" default means a missing key is handled like a signed-out state, so no request
            // is made.
            val token = DataShare.getString("mirror_user_token_key", "")
            if (!TextUtils.isEmpty(token)) {
                // If the fragment is destroyed before the request returns, lifecycleScope is
                // cancelled. withContext then throws instead of running the main-thread block, so
                // no callback, toast or dismiss happens.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = signOut(token)
                    withContext(Dispatchers.Main) {
                        if (result?.success == true) {
                            signOutSuccessCallback?.success()
                        } else {
                            // The server answered but reported failure, so its own message is
                            // shown.
                            if (result != null) {
                                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "退出登录失败，请确认网络是否连接",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // This sits outside the branches, so the dialog closes after success, a
                        // server error or a network failure alike.
                        dismiss()
                    }
                }
            } else {
                dismiss()
            }
        }
    }
}
