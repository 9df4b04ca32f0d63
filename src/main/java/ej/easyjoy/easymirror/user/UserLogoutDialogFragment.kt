/*
 * Deletes the user's account from a dialog: it asks for a password and a reason, sends them with
 * the stored token in a blocking call on an IO coroutine, and on success removes the user's local
 * records and clears the token. onCreateView gets the view model and inflates the binding, onStart
 * sizes the window, and onViewCreated wires the password toggle and the buttons. A wait dialog is
 * shown on the main thread before the coroutine starts and is dismissed on Main once the result is
 * known, together with a toast of the outcome.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.FragmentUserLogoutDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.LogoutResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLogoutDialogFragment : DialogFragment() {

    lateinit var binding: FragmentUserLogoutDialogBinding
    private var userViewModel: UserViewModel? = null
    private var waitDialogFragment: WaitDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it lasts as long as this dialog does.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentUserLogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialogWindow.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Integer math multiplies before dividing, so a 1080-pixel-wide screen gives a
        // 945-pixel-wide dialog.
        lp.width = metrics.widthPixels * 7 / 8
        dialogWindow.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 默认设置为密码不可见
        binding.passwordView.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            run {
                if (isChecked) {
                    binding.passwordView.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.passwordView.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Puts the cursor back at the end of the text after the input type changes.
                binding.passwordView.setSelection( binding.passwordView.text.length)
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // Both fields are required; if either is empty, a toast is shown and no request is
            // sent.
            if (TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.reasonView.text)) {
                Toast.makeText(requireContext(), "请输入删除原因", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showWaitDialog()

            lifecycleScope.launch(Dispatchers.IO) {
                // This default stays in place when logout returns null, which happens on an
                // exception or an empty body.
                var message = "注销失败，请确认网络是否连接"
                // An empty string is used when no token has been stored.
                val token = DataShare.getString("mirror_user_token_key", "")
                val result = logout(token)

                if (result != null) {
                    if (!result.success) {
                        // When the server reports failure, its own message is shown if it has one.
                        message = if (!TextUtils.isEmpty(result.message)) {
                            result.message!!
                        } else {
                            "注销失败，请确认网络是否连接"
                        }
                    } else {
                        // Local user data and the token are removed only after the server reports
                        // success.
                        userViewModel!!.deleteUserByToken(token)
                        userViewModel!!.deleteUserGoodsByToken(token)
                        DataShare.putString("mirror_user_token_key", "")
                        message = "注销成功"
                    }
                }

                // Dialogs, toasts and finishing the activity must run on the main thread.
                withContext(Dispatchers.Main) {
                    dismissWaitDialog()
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    // On failure the activity stays open, so the user can correct the input and
                    // try again.
                    if (result != null && result.success) {
                        requireActivity().finish()
                    }
                }

            }
        }
    }

    /**
     * Makes a synchronous Retrofit call, so it must not run on the main thread; any exception is
     * swallowed, and an error status gives a null body, so both cases return null.
     */
    private fun logout(token: String): LogoutResult? {
        var result: LogoutResult? = null
        try {
            val response = NetManager.userHttpService.userLogout(
                GlobalInfoManager.getInstance().getGlobalParams(requireContext()),
                token,
                binding.reasonView.text.toString(),
                binding.passwordView.text.toString()
            ).execute()
            result = response.body()
        } catch (ex: Exception) {
        }
        return result
    }

    // 显示等待框
    private fun showWaitDialog() {
        // The field guard stops repeated taps from stacking wait dialogs; dismissWaitDialog resets
        // the field, so the next request shows a new one.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment().apply {
                isCancelable = false
            }
            waitDialogFragment?.show(requireActivity().supportFragmentManager, "wait_dialog")
        }
    }

    // 取消等待框
    private fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            // The dialog is dismissed only if it is actually showing, but the reference is cleared
            // in every case.
            if (waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
                waitDialogFragment?.dismiss()
            }
            waitDialogFragment = null
        }
    }


}
