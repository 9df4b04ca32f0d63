/*
 * Saves the profile edits made in UserInfoActivity. On a tap, and only while isCanUpdate is set,
 * it uploads a newly picked head image, copies the region codes and the address into the
 * activity's user, and posts a UserInfoRequest. It then writes the user to the local database if
 * the server accepts it. The listener reads and writes the activity's fields directly from an IO
 * coroutine, and returns to Main to show a toast and reset the button and flag.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.vo.UserInfoRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoSaveClickListener(private val activity: UserInfoActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Moving focus to the button takes it off any field still being edited before the values
        // are read.
        activity.binding.confirmButton.isFocusable = true
        activity.binding.confirmButton.isFocusableInTouchMode = true
        activity.binding.confirmButton.requestFocus()
        // Cleared after a successful save, so further taps do nothing until the flag is set again.
        if (activity.isCanUpdate) {
            // Network work runs on IO; all view changes go through Main below.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // A user not yet loaded ends the save silently, leaving the button and flag
                // unchanged.
                if (activity.user == null) {
                    return@launch
                }
                // Upload first so the new URL goes into the request; a failed or empty upload
                // keeps the previous headImg.
                if (activity.userHeadFile != null) {
                    val result = activity.uploadHeadImage()
                    if (result != null && !TextUtils.isEmpty(result.url)) {
                        activity.user!!.headImg = result.url
                    }
                }
                // Codes are rewritten only when a province is picked; a missing city or area
                // becomes "".
                if (activity.userProvince != null) {
                    val provinceCode = activity.userProvince!!.code.let { it }
                    var cityCode = ""
                    activity.userCity?.let {
                        // This compares strings by character order: "" and "0" are dropped,
                        // "110100" passes.
                        if (it.code > "0") {
                            cityCode = it.code
                        }
                    }
                    var areaCode = ""
                    activity.userArea?.let {
                        if (it.code > "0") {
                            areaCode = it.code
                        }
                    }
                    // For example, province "11" with no city picked gives provinceCode "11",
                    // cityCode "" and areaCode "".
                    activity.user!!.provinceCode = provinceCode
                    activity.user!!.cityCode = cityCode
                    activity.user!!.areaCode = areaCode
                }
                // Address text is the province, city and area names joined together
                var address: String? = null
                // With the province, city and area named A, B and C, the address becomes "ABC".
                if (!TextUtils.isEmpty(activity.userProvince?.name)) {
                    address = activity.userProvince!!.name
                }
                if (!TextUtils.isEmpty(activity.userCity?.name)) {
                    address += activity.userCity!!.name
                }
                if (!TextUtils.isEmpty(activity.userArea?.name)) {
                    address += activity.userArea!!.name
                }
                // The request carries the user's current fields, including the edits the watchers
                // and the sex group wrote into it.
                val userInfoRequest = UserInfoRequest(
                    activity.user!!.nickname,
                    activity.user!!.name,
                    activity.user!!.birthday,
                    activity.user!!.sex,
                    activity.user!!.bloodType,
                    activity.user!!.provinceCode,
                    activity.user!!.cityCode,
                    activity.user!!.areaCode,
                    address,
                    activity.user!!.headImg
                )
                // The local copy is updated only after the server accepts the change.
                val result = activity.updateUserInfo(userInfoRequest)
                // On failure the edits stay only in the in-memory user; the local database is not
                // touched.
                if (result) {
                    activity.userViewModel!!.updateUser(activity.user!!)
                }
                withContext(Dispatchers.Main) {
                    if (result) {
                        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_2)
                        // Left set after a failure, so another tap retries the whole save.
                        activity.isCanUpdate = false
                    } else {
                        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_1)
                    }
                }
            }
        }
    }

}
