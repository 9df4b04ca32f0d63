/*
 * Shows whether a feedback submission succeeded, based on the boolean argument "isCommitSuccess",
 * and offers ways to reach the app's contacts. One button joins a QQ group through BaseUtils. The
 * save button stores the company WeChat picture once WRITE_EXTERNAL_STORAGE is granted, using
 * XXPermissions to request it when missing. Tapping the about image runs the same save path.
 */
package ej.easyjoy.easymirror.user

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import ej.easyjoy.common.base.BaseUtils
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentFeedbackCommitBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class FeedbackCommitFragment : Fragment() {

    lateinit var binding: FragmentFeedbackCommitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFeedbackCommitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It defaults to false, so a fragment opened without arguments shows the failure icon and
        // text.
        var isCommitSuccess = false
        if (arguments != null) {
            isCommitSuccess = arguments!!.getBoolean("isCommitSuccess")
        }
        binding.apply {
            if (isCommitSuccess) {
                commitStateImageView.setImageResource(R.mipmap.user_feedback_commit_success_icon)
                commitStateTextView.text = "提交成功"
            } else {
                commitStateImageView.setImageResource(R.mipmap.user_feedback_commit_fail_icon)
                commitStateTextView.text = "提交失败"
            }

            goQqButton.setOnClickListener {
                BaseUtils.joinQQGroup(requireContext())
            }
            saveUsButton.setOnClickListener {
                // When the permission is missing, the click only starts the request and returns;
                // saving happens later in the callback, and only if the granted list contains this
                // permission.
                if (!XXPermissions.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(requireContext(), "请授权存储权限", Toast.LENGTH_SHORT).show()
                    XXPermissions.with(requireContext()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                if (permissions!!.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    BaseUtils.saveCompanyWXPicture(requireContext())
                                }
                            }
                        })
                    return@setOnClickListener
                }
                BaseUtils.saveCompanyWXPicture(requireContext())
            }
            aboutUsImageView.setOnClickListener {
                // performClick routes through the save button's listener, so the image gets the
                // same permission check as the button.
                saveUsButton.performClick()
            }
        }

    }
}
