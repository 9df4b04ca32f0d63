/*
 * Keeps the screenshot watermark on for anyone who is not an active member, which is the hide-ads
 * rule in reverse: only switching it off is checked. Each branch writes screen_water_state and
 * MirrorApplication's easyJoyWaterMarkOpen together, so the stored choice and the in-memory flag
 * agree. Non-members are forced back to on and shown the tips dialog, which leads to sign-in or
 * the VIP page depending on the stored token.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.Switch
import ej.easyjoy.easymirror.MirrorApplication
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare

internal class ScreenshotWaterCheckedListener(private val activity: UserSettingsActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, b: Boolean) {
        // Switching on needs no membership and falls through to the save below.
        if (!b) {
            // 未开通会员或会员已过期时不允许关闭水印
            var showTips = true
            // Same test as the hide-ads listeners. Null goods or status 0 blocks. Status 1 blocks
            // once effictEndTime sorts before the formatted current time. Any other nonzero status
            // allows the change.
            if (activity.mVipGoods != null && activity.mVipGoods?.status != 0) {
                showTips = false
                if (activity.mVipGoods?.status == 1) {
                    val endTime = activity.mVipGoods?.effictEndTime!!
                    val nowTime = activity.simpleDateFormat.format(System.currentTimeMillis())
                    if (endTime < nowTime) showTips = true
                }
            }
            if (showTips) {
                //show dialog
                activity.findViewById<Switch>(R.id.screenshot_water_check).isChecked = true
                // save
                DataShare.putBoolean("screen_water_state", true)
                // instance!! throws if the application instance has not been set.
                MirrorApplication.instance!!.easyJoyWaterMarkOpen = true

                // Unlike the hide-ads dialog, no severModel is set here, so the dialog keeps its
                // own default for that field.
                UserSettingsTipsDialogFragment().apply {
                    onConfirmListener = object : UserSettingsTipsDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                                val intent = Intent(this@ScreenshotWaterCheckedListener.activity, UserSignInActivity::class.java)
                                this@ScreenshotWaterCheckedListener.activity.startActivityForResult(intent, 1)
                            } else {
                                val intent = Intent(this@ScreenshotWaterCheckedListener.activity, UserVipActivity::class.java)
                                this@ScreenshotWaterCheckedListener.activity.startActivity(intent)
                            }
                        }
                    }
                }.show(activity.supportFragmentManager, "screen_water")
                return
            }
        }
        // Members and anyone switching on reach this point; both values are written in both
        // branches so they cannot drift apart.
        if (b){
            // save
            DataShare.putBoolean("screen_water_state", true)
            MirrorApplication.instance!!.easyJoyWaterMarkOpen = true
        }else{
            // save
            DataShare.putBoolean("screen_water_state", false)
            MirrorApplication.instance!!.easyJoyWaterMarkOpen = false
        }
    }

}
