/*
 * Forwards width and height lookups to the ad library's ViewUtils and dp conversion to
 * DensityUtils, and adds getRealMaxHeight.
 */
package ej.easyjoy.easymirror.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen sizes of newAd.ViewUtils plus the real (full) height and DensityUtils.dp2px.
 */
object ViewUtils {

    fun getMaxWidth(context: Context): Int = ej.easyjoy.common.newAd.ViewUtils.getMaxWidth(context)

    fun getMaxHeight(context: Context): Int = ej.easyjoy.common.newAd.ViewUtils.getMaxHeight(context)

    fun getRealMaxHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics measures the whole display, including areas taken by system decorations
        // such as the navigation bar.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun dp2px(context: Context, dpValue: Float): Int = DensityUtils.dp2px(context, dpValue)
}
