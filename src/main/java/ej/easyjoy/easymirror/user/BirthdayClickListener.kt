/*
 * A click handler that opens the birthday picker, preselects the user's stored birthday when there
 * is one, and hands the choice to BirthdayConfirmListener; activity.user must be loaded before any
 * click.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View

class BirthdayClickListener(private val activity: UserInfoActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        val fragment = BirthdayChooseDialogFragment()
        if (!TextUtils.isEmpty(activity.user!!.birthday)) {
            fragment.setBirthday(activity.user!!.birthday!!)
        }
        fragment.setOnConfirmListener(BirthdayConfirmListener(activity))
        fragment.show(activity.supportFragmentManager, "birthday")
    }

}
