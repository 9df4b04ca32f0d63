/*
 * Compile-time constants for the server base URL, VIP id and renewal-reminder window.
 */
package ej.easyjoy.easymirror

object CompanyServer {
    const val URL = "https://api.vendor.example/"
    const val VIP_ID = 12
    const val REMIND_SUBSCRIBE_TIME = 3 * 24 * 60 * 60 * 1000L // 剩余多少时间提醒续订

    const val DEVICE_SIGN_IN_UPPER_CODE = 1001
}
