/*
 * Shows the result of a payment from a boolean intent extra, choosing the success or failure icon
 * and texts. It also wires a button that saves a picture once storage write permission is held.
 * The about-us image forwards its click to that button, so both go through one permission path.
 */
package ej.easyjoy.easymirror.user

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ej.easyjoy.common.base.BaseUtils
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.ActivityPayResultBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PayResultActivity : BaseActivity() {

    lateinit var binding: ActivityPayResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra defaults to false, so a launch without the key is shown as a failed
        // payment.
        val isPaySuccess = intent.getBooleanExtra("user_pay_state_key", false)

        binding.backView.setOnClickListener {
            finish()
        }


        if (isPaySuccess) {
            binding.resultStateImageView.setImageResource(R.mipmap.user_feedback_commit_success_icon)
            binding.resultStateTextView.text = "支付成功！"
            binding.resultMessageView.text =
                "感谢您订阅我们的服务，请您返回个人中心查看订阅状态，使用中有任何问题和建议，欢迎您通过下方公众号与我们联系。"
        } else {
            binding.resultStateImageView.setImageResource(R.mipmap.user_feedback_commit_fail_icon)
            binding.resultStateTextView.text = "支付失败！"
            binding.resultMessageView.text =
                "请您返回重新支付，如果您有任何疑问，您通过下方公众号与我们联系。"
        }
        binding.saveUsButton.setOnClickListener {
            // Without the permission, a toast asks for it and the request runs asynchronously. The
            // early return stops the save from running before the user answers. The save then
            // happens only in the granted callback.
            if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请授权存储权限", Toast.LENGTH_SHORT).show()
                XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            // The callback can report a partial grant, so the save runs only when
                            // storage write is among the granted permissions.
                            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                BaseUtils.saveCompanyWXPicture(this@PayResultActivity)
                            }
                        }

                    })
                return@setOnClickListener
            }
            BaseUtils.saveCompanyWXPicture(this)
        }

        binding.aboutUsImageView.setOnClickListener {
            // Reuses the button's listener, including its permission check.
            binding.saveUsButton.performClick()
        }
    }
}
