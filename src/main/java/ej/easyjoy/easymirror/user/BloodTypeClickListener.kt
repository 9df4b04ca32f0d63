/*
 * A click handler that opens the blood type picker and, on confirm, writes the choice to the
 * activity's label and to its user object, and notifies userInfoChangeListener of the change.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View

class BloodTypeClickListener(private val activity: UserInfoActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // activity.user must be loaded before a click; otherwise the !! below throws.
        val fragment = BloodChooseDialogFragment()
        // Preselect only when a blood type is stored.
        if (!TextUtils.isEmpty(activity.user!!.bloodType)) {
            fragment.setUserBloodType(activity.user!!.bloodType!!)
        }
        fragment.setOnConfirmListener(object : BloodChooseDialogFragment.OnConfirmListener {
            override fun onConfirm(bloodType: String) {
                // The label gets the 型 suffix, but the user object keeps the bare value.
                activity.binding.bloodTypeView.text = "${bloodType}型"
                activity.userInfoChangeListener?.onChange()
                activity.user!!.bloodType = bloodType
            }
        })
        fragment.show(activity.supportFragmentManager, "birthday")
    }

}
