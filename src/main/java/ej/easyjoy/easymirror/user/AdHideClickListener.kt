/*
 * Handles taps on the hide-ads row with the same membership test as AdHideCheckedListener, but
 * never writes storage itself. A member's tap flips the ad_hide_check switch, which leaves saving
 * to whatever checked-change listener that switch has. Anyone else gets the tips dialog, and the
 * switch stays as it was.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare

/**
 * @des 隐藏广告开关点击事件
 * */
internal class AdHideClickListener(private val activity: UserSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 未开通会员或会员已过期时提示开通
        var showTips = true
        if (activity.mVipGoods != null && activity.mVipGoods?.status != 0) {
            showTips = false
            if (activity.mVipGoods?.status == 1) {
                val endTime = activity.mVipGoods?.effictEndTime!!
                val nowTime = activity.simpleDateFormat.format(System.currentTimeMillis())
                if (endTime < nowTime) showTips = true
            }
        }
        // showTips false means an active member: status is nonzero and, for status 1, the end time
        // as text is not earlier than now.
        if (!showTips) {
            activity.findViewById<Switch>(R.id.ad_hide_check).isChecked =
                    !activity.findViewById<Switch>(R.id.ad_hide_check).isChecked
            return
        }
        UserSettingsTipsDialogFragment().apply {
            severModel = 12
            onConfirmListener = object : UserSettingsTipsDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    // Same routing as the checked listener: with no token the user goes to sign-in
                    // with request code 1, otherwise to the VIP page.
                    if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                        val intent = Intent(this@AdHideClickListener.activity, UserSignInActivity::class.java)
                        this@AdHideClickListener.activity.startActivityForResult(intent, 1)
                    } else {
                        val intent = Intent(this@AdHideClickListener.activity, UserVipActivity::class.java)
                        this@AdHideClickListener.activity.startActivity(intent)
                    }
                }
            }
        }.show(activity.supportFragmentManager, "ad")
    }
}
