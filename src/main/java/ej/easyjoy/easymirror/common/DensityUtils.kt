/*
 * Converts between dp, sp and pixels using the display metrics of the given context's resources.
 */
package ej.easyjoy.easymirror.common

import android.content.Context
import android.util.TypedValue

/**
 * Android单位转换
 */
object DensityUtils {
    /**
     * 将dp值转换为px值
     * @return int类型
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val r = context.resources
        // applyDimension multiplies by density and toInt truncates: 3dp at density 1.5 gives 4.5,
        // returned as 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            r.displayMetrics
        ).toInt()
    }

    /**
     * px转换dp,float类型值
     *
     * @return float
     */
    fun px2dp(context: Context, pxValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Plain division with no rounding: 300px at density 3.0 gives 100.0.
        return pxValue / scale
    }

    /**
     * px转换sp,float类型值
     *
     * @return float
     */
    fun px2sp(context: Context, pxValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font scale, so the result changes with the system font
        // size setting.
        return pxValue / fontScale
    }

    /**
     * 将sp值转换为px值
     *
     * @return int类型
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            r.displayMetrics
        ).toInt()
    }
}
