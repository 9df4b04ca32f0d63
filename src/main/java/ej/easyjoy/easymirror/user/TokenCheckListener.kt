/*
 * When the login manager reports a token, asks the user service whether the fragment's telephone
 * number belongs to this device. On a positive answer, it locks the dialog's password field. The
 * blocking request runs on the IO dispatcher inside the fragment's lifecycleScope, and the view
 * changes run on Main. Any exception or empty response leaves the dialog unchanged.
 */
package ej.easyjoy.easymirror.user

import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenCheckListener(private val fragment: EmailBindDialogFragment) :
    GenLoginManager.GenLoginListener {
    /**
     * The code value is ignored; only a non-empty token starts the check.
     */
    override fun checkGenToken(code: Int, token: String?) {
        if (!TextUtils.isEmpty(token)) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // execute() blocks, so it runs off the main thread. Failures from requireContext,
                // the null assertions or the network all become null.
                val checkUserTelephoneResultBaseEntity = try {
                    NetManager.getUserHttpService().checkUserTelephone(
                        GlobalInfoManager.getInstance().getGlobalParams(
                            fragment.requireContext()
                        ),
                        token!!,
                        fragment.mTelephone!!
                    ).execute().body()
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) {
                    // Only an isSelf() value of 0 locks the field; a null body, a null result or
                    // any other value does nothing.
                    if (checkUserTelephoneResultBaseEntity?.result != null && checkUserTelephoneResultBaseEntity.result!!.isSelf() == 0) {
                        fragment.binding.passwordView.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        fragment.binding.passwordImageView.visibility = View.GONE
                        fragment.binding.passwordCheckedView.visibility = View.VISIBLE
                        fragment.binding.checkPasswordShow1View.visibility = View.GONE
                        // Disabling the field makes the fragment's confirm button send a null
                        // password.
                        fragment.binding.passwordView.isEnabled = false
                        fragment.binding.passwordView.setText("已通过验证为本机号码")
                    }

                }
            }
        }

    }
}
