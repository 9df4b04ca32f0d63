/*
 * Keeps the hide-ads switch from being turned on by anyone who is not an active member. It reads
 * the activity's mVipGoods and simpleDateFormat and saves the result under ad_hide_state. For
 * non-members it resets the switch and shows a tips dialog, whose confirm button leads to sign-in
 * or the VIP page depending on the stored user token.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.Switch
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare

/**
 * @des 隐藏广告开关状态监听
 * */
internal class AdHideCheckedListener(private val activity: UserSettingsActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, b: Boolean) {
        if (b) {
            // 未开通会员或会员已过期时不允许打开
            var showTips = true
            // Null goods or status 0 blocks the switch. Any other status counts as a member,
            // except status 1 once its end time has passed. Status 1 needs a non-null
            // effictEndTime, or the !! throws.
            if (activity.mVipGoods != null && activity.mVipGoods?.status != 0) {
                showTips = false
                if (activity.mVipGoods?.status == 1) {
                    val endTime = activity.mVipGoods?.effictEndTime!!
                    val nowTime = activity.simpleDateFormat.format(System.currentTimeMillis())
                    // The times are compared as strings, so the order is only correct when
                    // effictEndTime uses the same layout as simpleDateFormat and that layout sorts
                    // chronologically.
                    if (endTime < nowTime) showTips = true
                }
            }
            if (showTips) {
                //show dialog
                activity.findViewById<Switch>(R.id.ad_hide_check).isChecked = false
                DataShare.putBoolean("ad_hide_state", false)
                UserSettingsTipsDialogFragment().apply {
                    severModel = 12
                    onConfirmListener = object : UserSettingsTipsDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            // An empty stored token means no one is signed in, so sign-in is
                            // started for a result with request code 1; otherwise the VIP page
                            // opens.
                            if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                                val intent = Intent(this@AdHideCheckedListener.activity, UserSignInActivity::class.java)
                                this@AdHideCheckedListener.activity.startActivityForResult(intent, 1)
                            } else {
                                val intent = Intent(this@AdHideCheckedListener.activity, UserVipActivity::class.java)
                                this@AdHideCheckedListener.activity.startActivity(intent)
                            }
                        }
                    }
                }.show(activity.supportFragmentManager, "power")
                return
            }
        }
        if (b){
            // save
            DataShare.putBoolean("ad_hide_state", true)
        }else{
            // save
            DataShare.putBoolean("ad_hide_state", false)
        }

    }

}
