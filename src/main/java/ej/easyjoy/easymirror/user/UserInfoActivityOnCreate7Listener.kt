package ej.easyjoy.easymirror.user

class UserInfoActivityOnCreate7Listener : EmailCheckDialogFragment.OnConfirmListener{
    /**
     * Confirming the email check dialog has no effect here.
     */
    override fun onClick() {

    }

}
