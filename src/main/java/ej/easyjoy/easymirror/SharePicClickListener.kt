/*
 * Provides a singleton SharePopup picture-click handler whose showPic does nothing.
 */
package ej.easyjoy.easymirror

import ej.easyjoy.easymirror.popup.SharePopup

object SharePicClickListener : SharePopup.PicClickListener {

    override fun showPic() {
    }

}
