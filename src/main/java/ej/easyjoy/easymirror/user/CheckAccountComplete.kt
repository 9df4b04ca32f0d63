/*
 * Asks checkAccountPassword about the account, then on the main thread either opens the user info
 * screen or offers the account-completion dialog.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserSettingsActivity.checkAccountComplete(isClick: Boolean) {
    val checkAccountCompleteResult = checkAccountPassword()
    withContext(Dispatchers.Main) {
        // A null result or a non-empty result takes this branch; only a non-null result whose
        // result is empty reaches the dialog.
        if (checkAccountCompleteResult == null || !checkAccountCompleteResult!!.result.isEmpty()) {
            // When isClick is false this branch shows nothing, so a check not started by a click
            // stays silent.
            if (isClick) {
                val intent = Intent(
                    this@checkAccountComplete,
                    UserInfoActivity::class.java
                )
                intent.putExtra(
                    "vip_state_key",
                    isVip
                )
                this@checkAccountComplete.startActivity(intent)
            }
        } else {
            // the account has no password yet, ask the user to complete it
            val dialogFragment = AccountCompleteDialogFragment()
            // The phone field is prefilled only when the account value is non-empty.
            if (!TextUtils.isEmpty(checkAccountCompleteResult!!.result.account))
                dialogFragment.setTelephone(checkAccountCompleteResult.result.account!!)
            // The listener gets the dialog so it can dismiss it once completion returns a token.
            dialogFragment.setOnConfirmListener(
                AccountCompleteConfirmListener(
                    this@checkAccountComplete,
                    dialogFragment
                )
            )
            dialogFragment.show(supportFragmentManager, "account_complete")
        }
    }
}
