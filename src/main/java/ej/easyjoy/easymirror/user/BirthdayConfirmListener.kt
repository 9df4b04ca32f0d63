package ej.easyjoy.easymirror.user

class BirthdayConfirmListener(private val activity: UserInfoActivity): BirthdayChooseDialogFragment.OnConfirmListener {
    /**
     * birthday is epoch millis, formatted as a date; listeners are notified before user.birthday changes.
     */
    override fun onConfirm(birthday: Long) {
        val date = activity.simpleDateFormat.format(birthday)
        activity.binding.birthdayView.text = date
        activity.userInfoChangeListener?.onChange()
        activity.user!!.birthday = date
    }
}
