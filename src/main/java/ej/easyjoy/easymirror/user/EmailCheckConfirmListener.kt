/*
 * A confirm callback for EmailCheckDialogFragment that ignores the click.
 */
package ej.easyjoy.easymirror.user

class EmailCheckConfirmListener : EmailCheckDialogFragment.OnConfirmListener{
    /**
     * Confirming the email check dialog has no effect here.
     */
    override fun onClick() {

    }

}
