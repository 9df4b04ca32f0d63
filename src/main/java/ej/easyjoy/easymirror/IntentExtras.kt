/*
 * Compile-time string keys and integer codes, shared so that code writing a value and code reading
 * it use the same name. The two ACTION_ strings name the broadcasts that open and close the mirror
 * float mode.
 */
package ej.easyjoy.easymirror

object IntentExtras {
    const val SHAKE_OPEN_STATE = "shake_open_state" // 是否打开摇一摇截屏功能
    const val AD_HIDE_STATE = "ad_hide_state" // 是否隐藏广告
    const val VIP_STATE_KEY = "vip_state_key" // 是否VIP用户
    const val USER_PAY_STATE_KEY = "user_pay_state_key" // 是否支付成功
    const val PERMISSION_SHOW_TIME = "permission_show_time" // 是否显示过权限弹窗
    const val MIRROR_IMAGE_STATE_KEY = "mirror_image_state_key" // 是否镜像
    /**
     * The request and result codes from 1 to 9 are all distinct, so a result handler can tell each
     * sign-in, sign-up, pay and password flow apart.
     */
    const val USER_SIGN_IN_REQUEST = 1
    const val USER_SIGN_IN_RESULT = 2
    const val USER_SIGN_UP_REQUEST = 3
    const val USER_SIGN_UP_RESULT = 4
    const val USER_PAY_REQUEST = 5
    const val USER_PAY_RESULT = 6
    const val FORGET_PASSWORD_RESULT = 7
    const val THIRD_FORGET_PASSWORD_REQUEST = 8
    const val USER_FORGET_PASSWORD_REQUEST = 9
    /**
     * Some values carry a mirror_ prefix that their constant names lack; only the string value is
     * matched against saved or passed data.
     */
    const val USER_TOKEN_KEY = "mirror_user_token_key" // 用户令牌
    const val USER_TELEPHONE_KEY = "user_telephone_key" // 用户电话
    const val USER_PASSWORD_KEY = "mirror_user_password_key" // 密码
    const val USER_ACCOUNT_KEY = "mirror_user_account_key" // 账号
    const val THIRD_SIGN_IN_INFO_KEY = "third_sign_in_info_key" // 第三方登陆的信息
    const val BUNDLE_KEY = "bundle_key" // 直接传输的key
    const val ACTION_MIRROR_FLOAT_MODE_CLOSE = "ACTION_MIRROR_FLOAT_MODE_CLOSE" // 关闭镜像的广播
    const val ACTION_MIRROR_FLOAT_MODE_OPEN = "ACTION_MIRROR_FLOAT_MODE_OPEN" // 打开镜像的广播
    const val SHOW_APP_UPDATE_TIPS_KEY = "show_app_update_tips"
    const val NO_UPDATE_APP_VERSION = "no_update_app_version" // 不更新的APP版本
    /**
     * This value differs from USER_ACCOUNT_KEY's value, so the two constants address separate
     * entries.
     */
    const val USER_ACCOUNT = "mirror_user_account" // 账号
    const val GOODS_KEY = "clock_goods_key" // 商品信息的key
    const val IS_FIRST_SIGN_UP = "is_first_sign_up"
    const val SCREENSHOT_WATER_STATE = "screen_water_state"
}
