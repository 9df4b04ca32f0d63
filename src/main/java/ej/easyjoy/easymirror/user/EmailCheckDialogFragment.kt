/*
 * Shows a dialog that asks the server to send a verification mail to the user's email, then turns
 * into a plain notice. The first tap on the confirm button shows a non-cancelable wait dialog,
 * runs the email-check request on the IO dispatcher, and then switches to the main thread. There
 * it either swaps in the notice text and sets isLastCheck, or closes with a failure toast. A later
 * tap, once isLastCheck is set, calls the OnConfirmListener and closes. isChecking is set and
 * never cleared here, so one dialog instance sends at most one request.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.databinding.FragmentEmailCheckDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.EmailCheckInfo
import ej.easyjoy.easymirror.vo.EmailCheckResult
import ej.easyjoy.easymirror.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

class EmailCheckDialogFragment : DialogFragment() {

    lateinit var binding: FragmentEmailCheckDialogBinding
    /**
     * Null means no wait dialog is up: showWaitDialog creates one only when this is null, and
     * dismissWaitDialog sets it back to null.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    private var onConfirmListener: OnConfirmListener? = null
    private var user: User? = null
    private var isChecking = false
    /**
     * Decides what the confirm button does: false sends the check request, true calls the listener
     * and closes.
     */
    private var isLastCheck = false

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    fun setUser(user: User) {
        this.user = user
    }

    private fun dismissWaitDialog() {
        if (waitDialogFragment != null && waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
            waitDialogFragment!!.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next
        // showWaitDialog always builds a new instance.
        waitDialogFragment = null
    }

    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            // It is shown on the activity's fragment manager under the tag "wait_dialog", not on
            // this fragment's child manager.
            waitDialogFragment!!.show(requireActivity().supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is cleared so only the inflated layout's own background is visible
        // around the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentEmailCheckDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams: WindowManager.LayoutParams = dialog!!.window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The dialog is 7/8 of the screen width, in whole pixels; for example, a 1080-pixel-wide
        // screen gives 1080 * 7 / 8 = 945.
        windowParams.width = dm.widthPixels * 7 / 8
        dialog!!.window!!.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            if (!isLastCheck) {
                if (!isChecking) {
                    showWaitDialog()
                    isChecking = true
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // The user must be set through setUser before the button is tapped;
                            // otherwise user!! throws, and the catch below takes the failure path.
                            val call: Call<EmailCheckResult> = NetManager.userHttpService.userEmailCheck(GlobalInfoManager.getInstance().getGlobalParams(requireContext()), EmailCheckInfo(user!!.email, "email"))
                            // execute() blocks until the server answers, which is why this runs on
                            // Dispatchers.IO and not on the main thread.
                            val response: Response<EmailCheckResult> = call.execute()

                            Log.e("EmailCheckDialogFragment", "response=${response.body()}")
                            withContext(Dispatchers.Main) {
                                dismissWaitDialog()
                                // A successful response with a null body throws at body()!!, and
                                // that exception reaches the catch below and gives the failure
                                // toast.
                                if (response.isSuccessful && response.body()!!.result) {
                                    Log.e("EmailCheckDialogFragment", "email check=${response.body()!!}")
                                    binding.titleView.text = "提示"
                                    binding.messageView.text = "我们已经向您的邮箱发送一封验证邮件，请您立即打开邮箱点击链接进行验证，验证后您就可以使用邮箱来找回密码了。"
                                    binding.confirmButton.text = "确定"
                                    isLastCheck = true
                                } else {
                                    dismiss()
                                    Toast.makeText(requireContext(), "验证失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("EmailCheckDialogFragment", "e=${e.message}")
                            withContext(Dispatchers.Main) {
                                dismissWaitDialog()
                                dismiss()
                                Toast.makeText(requireContext(), "验证失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            } else {
                // The listener is optional; with none set, the second tap only closes the dialog.
                onConfirmListener?.onClick()
                dismiss()
            }
        }
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
