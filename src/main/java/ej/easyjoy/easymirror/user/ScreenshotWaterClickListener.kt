/*
 * Handles taps on the screenshot watermark row. An active member's tap just flips
 * screenshot_water_check, leaving the saving and the application flag to that switch's
 * checked-change listener. Others get the tips dialog instead, and the switch stays as it was.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare

internal class ScreenshotWaterClickListener(private val activity: UserSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 未开通会员或会员已过期时提示开通
        var showTips = true
        // Null goods or status 0 means no membership. Status 1 counts only while effictEndTime,
        // compared as text, is not before now.
        if (activity.mVipGoods != null && activity.mVipGoods?.status != 0) {
            showTips = false
            if (activity.mVipGoods?.status == 1) {
                val endTime = activity.mVipGoods?.effictEndTime!!
                val nowTime = activity.simpleDateFormat.format(System.currentTimeMillis())
                if (endTime < nowTime) showTips = true
            }
        }
        if (!showTips) {
            activity.findViewById<Switch>(R.id.screenshot_water_check).isChecked =
                    !activity.findViewById<Switch>(R.id.screenshot_water_check).isChecked
            return
        }
        // No severModel is set, and the fragment tag is ad, the same tag AdHideClickListener uses.
        UserSettingsTipsDialogFragment().apply {
            onConfirmListener = object : UserSettingsTipsDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    // With no stored token the user goes to sign-in with request code 1, otherwise
                    // to the VIP page.
                    if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                        val intent = Intent(this@ScreenshotWaterClickListener.activity, UserSignInActivity::class.java)
                        this@ScreenshotWaterClickListener.activity.startActivityForResult(intent, 1)
                    } else {
                        val intent = Intent(this@ScreenshotWaterClickListener.activity, UserVipActivity::class.java)
                        this@ScreenshotWaterClickListener.activity.startActivity(intent)
                    }
                }
            }
        }.show(activity.supportFragmentManager, "ad")
    }
}
