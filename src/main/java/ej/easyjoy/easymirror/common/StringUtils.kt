/*
 * Formats and checks strings with stateless helpers.
 */
package ej.easyjoy.easymirror.common

import android.text.TextUtils

/**
 * 算法
 */
object StringUtils {
    /**
     * 时间或日期整数转字符串
     */
    fun changeTimeString(time: Int): String {
        var sTime = "$time"
        // Any value below 10, negatives included, gets one leading zero: 7 becomes "07", 12 stays
        // "12".
        if (time < 10) {
            sTime = "0$sTime"
        }
        return sTime
    }

    /**
     * 判断是否含有字母和数字
     */
    fun isLetterDigit(str: String): Boolean {
        val regex = "^[a-zA-Z0-9]+$"
        var isDigit = false//定义一个boolean值，用来表示是否包含数字
        var isLetter = false//定义一个boolean值，用来表示是否包含字母
        for (i in str.indices) { //循环遍历字符串
            if (Character.isDigit(str[i])) { //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true
            }
            if (Character.isLetter(str[i])) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true
            }
        }
        // The loop requires at least one digit and one letter, the regex only ASCII letters and
        // digits: "a1" passes; "abc", "a1!" and "" fail.
        return isDigit && isLetter && str.matches(regex.toRegex())
    }

    /**
     * 检测字符串中是否包含数字1到9中的任意一个
     * @param str
     * @return
     */
    fun isValidateId(str: String?): Boolean {
        // Null or empty gives false; "000" gives false and "0a5" true.
        if (TextUtils.isEmpty(str)) {
            return false
        }
        for (c in str!!.toCharArray()) {
            if ("123456789".indexOf(c) > -1) {
                return true
            }
        }
        return false
    }
}
