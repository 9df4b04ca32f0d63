package ej.easyjoy.easymirror.user

class BirthdayConfirmListener(private val activity: UserInfoActivity): BirthdayChooseDialogFragment.OnConfirmListener {
    /**
     * l is formatted as epoch millis; listeners are notified before user.birthday changes.
     */
    override fun onConfirm(l: Long) {
        val date = activity.simpleDateFormat.format(l)
        activity.binding.birthdayView.text = date
        activity.userInfoChangeListener?.onChange()
        activity.user!!.birthday = date
    }
}
