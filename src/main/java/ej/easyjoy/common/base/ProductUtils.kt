/*
 * Returns the built-in list of the maker's apps, dropping the entry whose package matches the
 * given one, so an app never recommends itself; sort is not applied here.
 */
package ej.easyjoy.common.base

import ej.easyjoy.common.R

object ProductUtils {

    /** The maker's apps shipped with the app, less the one asking. */
    fun getOurProduct(packageName: String): List<Product> {
        return listOf(
            Product(2, R.mipmap.product_mirror_icon, null, "易镜", "随时随地的便携镜子",
                "前置摄像头镜子，补光、边框、悬浮镜", "ej.easyjoy.easymirror"),
            Product(1, R.mipmap.product_alarm_icon, null, "闹钟提醒", "简单好用的闹钟和提醒",
                "闹钟、待办提醒", "ej.easyjoy.alarmandreminder.cn")
        ).filter { it.packageName != packageName }
    }
}
