/*
 * Shows a dialog whose confirm button only closes it, and, once the view is created, checks with
 * the server the email of the user passed in through setUser. The check runs a blocking call on
 * the IO dispatcher, then switches to the main thread to touch views and show toasts. setUser has
 * to be called before the view is created, because the coroutine reads that user once when it
 * starts.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.databinding.FragmentFistSignUpDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.EmailCheckInfo
import ej.easyjoy.easymirror.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FistSignUpDialogFragment : DialogFragment() {

    lateinit var binding: FragmentFistSignUpDialogBinding
    /**
     * Read only by the email check started in onViewCreated; it stays null until setUser is
     * called.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the dialog window's default background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentFistSignUpDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!;
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params: WindowManager.LayoutParams = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay?.getMetrics(dm)
        // Sets the dialog width to seven eighths of the screen width; for example, a 1080 px wide
        // screen gives 1080 * 7 / 8 = 945 px, and the height is not changed here.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
        // Set after the listener, which makes the button clickable again.
        binding.confirmButton.isClickable = false
        // 校验邮箱，完成后恢复确认按钮可点击
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val call = NetManager.getUserHttpService().userEmailCheck(
                        GlobalInfoManager.getInstance().getGlobalParams(requireContext()),
                        EmailCheckInfo(user!!.email, "email")
                )
                // execute blocks until the response arrives, which is why the coroutine runs on
                // Dispatchers.IO.
                val executed = call.execute()
                // Every outcome makes the button clickable again; only a rejected email or a
                // non-success HTTP status also shows the failure toast.
                withContext(Dispatchers.Main) {
                    if (executed.isSuccessful) {
                        val userEmailCheckInfo = executed.body()
                        if (userEmailCheckInfo!!.result) {
                            binding.confirmButton.isClickable = true
                        } else {
                            binding.confirmButton.isClickable = true
                            Toast.makeText(requireContext(), "邮箱验证失败", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        binding.confirmButton.isClickable = true
                        Toast.makeText(requireContext(), "邮箱验证失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.confirmButton.isClickable = true
                    Toast.makeText(requireContext(), "邮箱验证失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setUser(user: User) {
        this.user = user
    }
}
