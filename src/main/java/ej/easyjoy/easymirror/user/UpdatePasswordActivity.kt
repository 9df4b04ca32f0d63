/*
 * Lets a signed-in user change their password. onCreate reads the stored token and an optional VIP
 * flag from the launching intent, then styles the header to match. It loads the user's nickname
 * and avatar on an IO coroutine and switches to Main to show them. The three password fields start
 * masked, each with a checkbox that toggles visibility, and typing into any of them swaps the
 * update button's background. Tapping update validates the fields locally, runs updatePassword off
 * the main thread and reports the outcome with toasts, while the forgot-password flow is started
 * for a result that can close this screen and open sign-in.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.databinding.ActivityUpdatePasswordBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.PasswordInfo
import ej.easyjoy.easymirror.vo.PasswordInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class UpdatePasswordActivity : BaseActivity() {

    /**
     * Set once in onCreate from the intent extra, defaulting to false when the extra is absent; it
     * only decides the header background and whether the VIP badge is shown.
     */
    private var isVip = false
    /**
     * Assigned in onCreate before the coroutine that dereferences it is launched.
     */
    private var userViewModel: UserViewModel? = null
    lateinit var binding: ActivityUpdatePasswordBinding

    /**
     * Makes a blocking call through execute(), so it must run off the main thread, as the update
     * button's IO coroutine does. It sends the current password and both new entries exactly as
     * read from the three fields. It returns the parsed body, which is null when the call throws
     * or when Retrofit gives no body, as it does for unsuccessful HTTP codes.
     */
    private fun updatePassword(token: String): PasswordInfoResponse? {
        val oldPassword = binding.password1View.text.toString()
        val firstNewPassword = binding.password2View.text.toString()
        val secondNewPassword = binding.password3View.text.toString()
        val info = PasswordInfo(oldPassword, firstNewPassword, secondNewPassword)
        return try {
            val call = NetManager.userHttpService.updatePassword(token, GlobalInfoManager.getInstance().getGlobalParams(this), info)
            val response = call.execute()
            response.body()
        } catch (e: java.lang.Exception) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // Read once here and captured by both coroutines below, so a token changed elsewhere while
        // this screen is open is not picked up.
        val token = DataShare.getString("mirror_user_token_key", "")
        intent?.let {
            val vipState = it.getBooleanExtra("vip_state_key", false)
            isVip = vipState ?: false
        }

        if (isVip) {
            binding.headGroup.setBackgroundResource(R.drawable.vip_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.VISIBLE
        } else {
            binding.headGroup.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.GONE
        }

        // The lookup runs on IO, and the view updates hop back to Main because views may only be
        // touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val user = userViewModel!!.getUserByToken(token)
            withContext(Dispatchers.Main) {
                var nickname = user!!.nickname
                // Falls back to the account name when the nickname is null or empty.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = user.account
                }
                binding.nicknameView.text = nickname
                // Crops the avatar to a circle and shows the sign-up icon until the image has
                // loaded.
                Glide.with(this@UpdatePasswordActivity)
                    .load(user.headImg).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.user_head_sign_up_icon))
                    .into(binding.headView)
            }
        }

        binding.backView.setOnClickListener { finish() }

        binding.password1View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only ever switches the button to the active background when the text is
                // non-empty. Clearing the field does not restore the earlier background.
                if (!TextUtils.isEmpty(s)) {
                    binding.updateButton.setBackgroundResource(R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.password2View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.updateButton.setBackgroundResource(R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.password3View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.updateButton.setBackgroundResource(R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // All three fields start masked.
        binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        binding.checkPasswordShow1View.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Resetting inputType can move the cursor, so it is placed back at the end of the
            // text.
            binding.password1View.setSelection(binding.password1View.text.length)
        }

        binding.checkPasswordShow2View.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.password2View.setSelection(binding.password2View.text.length)
        }

        binding.checkPasswordShow3View.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.password3View.setSelection(binding.password3View.text.length)
        }

        binding.updateButton.setOnClickListener {
            // The checks run in order and stop at the first failure: any empty field, then a
            // current password shorter than 6 characters or failing StringUtils.isLetterDigit,
            // then new entries that differ. For example, a 5-character current password is
            // rejected before the new passwords are compared. Only the current password goes
            // through the length and isLetterDigit check.
            if (TextUtils.isEmpty(binding.password1View.text.toString()) ||
                TextUtils.isEmpty(binding.password2View.text.toString()) ||
                TextUtils.isEmpty(binding.password3View.text.toString())){
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.password1View.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password1View.text.toString())){
                Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val newPassword = binding.password2View.text.toString()
            if (newPassword != binding.password3View.text.toString()){
                Toast.makeText(this, "两次新密码输入不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The request runs on IO, and its outcome is shown on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = updatePassword(token)

                withContext(Dispatchers.Main) {
                    // Success requires a body whose result is true, and it closes the screen. A
                    // null body gives the generic failure toast, while a body with result false
                    // shows the server's message.
                    if (response != null && response.result) {
                        Toast.makeText(this@UpdatePasswordActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        if (response == null) {
                            Toast.makeText(this@UpdatePasswordActivity, "修改失败", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@UpdatePasswordActivity, response.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        binding.forgetPasswordButton.setOnClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            // Request code 9 is what onActivityResult matches on.
            startActivityForResult(intent, 9)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 9 together with result code 7 closes this screen and opens sign-in.
        // Any other result only passes through to the superclass.
        if (requestCode == 9 && resultCode == 7) {
            finish()
            startActivity(Intent(this, UserSignInActivity::class.java))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
