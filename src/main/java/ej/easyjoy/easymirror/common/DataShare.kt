/*
 * Wraps one private SharedPreferences file behind static getters and setters that Java can call
 * through @JvmStatic. Writes use apply(), which queues the disk write and returns at once. A read
 * right after a put in the same process already sees the new value.
 */
package ej.easyjoy.easymirror.common

import android.content.Context
import android.content.SharedPreferences
import ej.easyjoy.easymirror.MirrorApplication

/**
 * The app's settings in SharedPreferences file "data" (AdManager reads ad_hide_state there).
 */
object DataShare {
    private val prefs: SharedPreferences
        get() = MirrorApplication.instance!!.getSharedPreferences("data", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getValue(key: String): Int = prefs.getInt(key, 0)

    @JvmStatic
    fun putValue(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
