/*
 * Defines string constants meant as keys, mostly in pairs of a FIRST_ form and a plain form for
 * the same permission area; BACKGROUND_EJECT_CHECK alone has no FIRST_ partner. Each value is its
 * constant's name in lowercase, so the values stay distinct.
 */
package ej.easyjoy.easymirror.common

//保存权限获取状态，用此来方便知道用户是否同意过此权限。
object CustomPermission {
    const val FIRST_LOCK_SCREEN_CHECK = "first_lock_screen_check"//第一次设置锁屏权限
    const val LOCK_SCREEN_CHECK = "lock_screen_check"//锁屏权限设置
    const val BACKGROUND_EJECT_CHECK = "background_eject_check"//后台弹出权限
    const val FIRST_ACCESSIBILITY_SETTING_CHECK = "first_accessibility_setting_check"//第一次服务是否同意
    const val ACCESSIBILITY_SETTING_CHECK = "accessibility_setting_check"//服务是否同意
    const val FIRST_AUTO_START_CHECK = "first_auto_start_check"//自启动
    const val AUTO_START_CHECK = "auto_start_check"
    const val FIRST_LOCK_APP_CHECK = "first_lock_app_check"
    const val LOCK_APP_CHECK = "lock_app_check"
    const val FIRST_BACKGROUND_RUN_CHECK = "first_background_run_check"
    const val BACKGROUND_RUN_CHECK = "background_run_check"
}
