/*
 * Shows a small dropdown menu in a PopupWindow with two entries, reports which entry was tapped
 * through OnMenuItemClickListener, and then closes the popup. The constructor's init block
 * inflates the binding and creates the popup, so showAsDropDown works as soon as the object
 * exists. The listener can be set at any time before a tap; a tap with no listener still closes
 * the popup.
 */
package ej.easyjoy.easymirror.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.easymirror.databinding.UserInfoPopupMenuLayoutBinding

class UserInfoPopupWindow(private val mContext: Context) {
    private var popupWindow: PopupWindow? = null
    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    lateinit var binding: UserInfoPopupMenuLayoutBinding

    companion object {
        /**
         * Ids passed to onItemClick; a tap on logoutView reports DELETE_ACCOUNT and a tap on
         * updatePasswordView reports UPDATE_PASSWORD.
         */
        const val DELETE_ACCOUNT = 1
        const val UPDATE_PASSWORD = 2
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }

    fun showAsDropDown(view: View) {
        if (popupWindow != null) {
            // Places the popup under the anchor view, 10 pixels down, with no horizontal shift.
            popupWindow!!.showAsDropDown(view, 0, 10)
        }
    }

    interface OnMenuItemClickListener {
        fun onItemClick(id: Int)
    }

    private fun init() {
        binding = UserInfoPopupMenuLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // Outside touch together with focusable lets a tap outside the popup or the back key
        // dismiss it.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

        binding.logoutView.setOnClickListener {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener!!.onItemClick(DELETE_ACCOUNT)
            }
            popupWindow!!.dismiss()
        }

        binding.updatePasswordView.setOnClickListener {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener!!.onItemClick(UPDATE_PASSWORD)
            }
            popupWindow!!.dismiss()
        }

    }

    /**
     * This block comes after the property declarations, so the null initializer of popupWindow has
     * already run and cannot overwrite the popup that init() creates.
     */
    init {
        init()
    }


}
