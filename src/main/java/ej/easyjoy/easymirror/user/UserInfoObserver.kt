/*
 * Observes a nullable `User` and fills `UserInfoActivity`'s views from it, but only while a token
 * is stored. A null user under a token shows an error toast and closes the screen. After filling
 * the views, it loads the administrative map on IO and matches the user's province, city and area
 * codes into the activity's fields. It then builds a "province-city-area" label on Main.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoObserver<T>(private val activity: UserInfoActivity): Observer<User?> {
    override fun onChanged(user: User?) {
        // With no stored token, for example right after it was reset to "", each emission is
        // ignored and no view changes.
        if (!TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
            if (user != null) {
                // Stored first because the IO lookup below reads the codes from `activity.user`,
                // not from the parameter.
                activity.user = user
                // A non-empty URL is loaded circle-cropped with the default head as placeholder;
                // empty falls back to that same default image.
                if (!TextUtils.isEmpty(user.headImg)) {
                    Glide.with(activity).load(user.headImg)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).apply(
                            RequestOptions().placeholder(R.mipmap.user_head_normal_image_1)
                        ).into(activity.binding.headView)
                } else {
                    activity.binding.headView.setImageResource(R.mipmap.user_head_normal_image_1)
                }
                // Empty nickname, name, blood type or birthday leaves the view's previous text
                // untouched rather than clearing it.
                if (!TextUtils.isEmpty(user.nickname)) {
                    activity.binding.nicknameView.setText(user.nickname)
                }
                // Exactly one of the telephone text and the bind-telephone button is visible; the
                // email pair below follows the same rule.
                if (!TextUtils.isEmpty(user.account)) {
                    activity.binding.telephoneView.text = user.account
                    activity.binding.telephoneView.visibility = View.VISIBLE
                    activity.binding.bindTelView.visibility = View.GONE
                } else {
                    activity.binding.telephoneView.visibility = View.GONE
                    activity.binding.bindTelView.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(user.email)) {
                    activity.binding.emailView.text = user.email
                    activity.binding.emailView.visibility = View.VISIBLE
                    activity.binding.bindEmailView.visibility = View.GONE
                } else {
                    activity.binding.emailView.visibility = View.GONE
                    activity.binding.bindEmailView.visibility = View.VISIBLE
                }
                // The email-check hint needs both an email and `emailCheck == 0`, so it stays
                // hidden when no email is bound.
                if (!TextUtils.isEmpty(user.email) && user.emailCheck == 0) {
                    activity.binding.emailCheckView.visibility = View.VISIBLE
                } else {
                    activity.binding.emailCheckView.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(user.name)) {
                    activity.binding.nameView.setText(user.name)
                }
                if (user.sex != null) {
                    // 0 checks female and any other non-null value checks male; a null `sex`
                    // leaves both buttons as they were.
                    if (user.sex?.toInt() == 0) {
                        activity.binding.femaleButton.isChecked = true
                    } else {
                        activity.binding.maleButton.isChecked = true
                    }
                }
                if (!TextUtils.isEmpty(user.bloodType)) {
                    // Appends the 型 suffix, so "A" shows as "A型".
                    activity.binding.bloodTypeView.text = "${user.bloodType}型"
                }
                if (!TextUtils.isEmpty(user.birthday)) {
                    activity.binding.birthdayView.text = user.birthday
                }
                //获取省份城市信息
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.mAdministrativeMap = AdministrativeUtils.getProvinces(activity)
                    // Nested scan: a city is matched only inside the matched province, and an area
                    // only inside the matched city, so an unmatched province leaves city and area
                    // unresolved.
                    activity.mAdministrativeMap!!.provinces.forEach {
                        if (it.code == activity.user!!.provinceCode) {
                            activity.userProvince = it
                            it.cities.forEach { city ->
                                if (city.code == activity.user!!.cityCode) {
                                    activity.userCity = city
                                    city.areas.forEach { area ->
                                        if (area.code == activity.user!!.areaCode) {
                                            activity.userArea = area
                                        }
                                    }
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Each found level is joined with "-". For example, province "P", city "C"
                        // and no area give "P-C".
                        var cityName = ""
                        if (activity.userProvince != null) {
                            cityName = activity.userProvince!!.name
                        }
                        if (activity.userCity != null) {
                            cityName += "-${activity.userCity!!.name}"
                        }
                        if (activity.userArea != null) {
                            cityName += "-${activity.userArea!!.name}"
                        }
                        // If nothing matched, the name is empty and `cityView` keeps its existing
                        // text.
                        if (!TextUtils.isEmpty(cityName)) {
                            activity.binding.cityView.text = cityName
                        }
                    }
                }
            } else {
                // A token exists but no user was returned, so the screen closes after the toast.
                Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
