/*
 * Collects feedback text and optional contact fields, posts them once on an IO coroutine, and then
 * always navigates to the commit screen. The navigation carries an "isCommitSuccess" boolean, so
 * that screen shows the outcome whether the request failed or succeeded. The button is disabled
 * while the request runs, so taps during it cannot send a duplicate.
 */
package ej.easyjoy.easymirror.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentUserFeedbackBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.FeedbackResult
import ej.easyjoy.easymirror.vo.UserFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Feedback form, start destination of UserFeedbackActivity's nav host. Sends the feedback and
 * moves on to FeedbackCommitFragment with the outcome.
 */
class UserFeedbackFragment : Fragment() {

    /**
     * Assigned in onCreateView and only valid while the view exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** True when nothing has been typed in any field. */
    fun isNoInputContent(): Boolean {
        // TextUtils.isEmpty treats null and zero length as empty. A field holding only spaces
        // counts as input here, while the commit check trims the content first.
        return TextUtils.isEmpty(binding.contentView.text) && TextUtils.isEmpty(binding.emailView.text) &&
                TextUtils.isEmpty(binding.qqView.text) && TextUtils.isEmpty(binding.telephoneView.text) &&
                TextUtils.isEmpty(binding.wechatView.text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commitButton.setOnClickListener {
            // Only the content is trimmed and required; the contact fields are sent exactly as
            // typed, as empty strings when left blank.
            val content = binding.contentView.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(requireContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val userFeedback = UserFeedback(
                content,
                binding.emailView.text.toString(),
                binding.qqView.text.toString(),
                binding.telephoneView.text.toString(),
                binding.wechatView.text.toString()
            )
            // Re-enabled on Main after the request ends, whatever its outcome.
            binding.commitButton.isEnabled = false
            lifecycleScope.launch(Dispatchers.IO) {
                // An exception and a null body (for example a non-2xx response) both give null,
                // which is then reported as a failed commit.
                val result: FeedbackResult? = try {
                    NetManager.userHttpService.userFeedback(
                        GlobalInfoManager.getInstance().getGlobalParams(requireContext()), userFeedback
                    ).execute().body()
                } catch (e: Exception) {
                    null
                }
                // The button and navigation are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    binding.commitButton.isEnabled = true
                    val bundle = Bundle()
                    // A null result, or a null or false success, both map to false.
                    bundle.putBoolean("isCommitSuccess", result?.success == true)
                    NavHostFragment.findNavController(this@UserFeedbackFragment)
                        .navigate(R.id.action_feedback_to_commit, bundle)
                }
            }
        }
    }
}
