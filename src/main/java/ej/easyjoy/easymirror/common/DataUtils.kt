/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed editor
 * call or getter from the runtime type of the value or the default, so a key must be read with a
 * default of the same type it was written with.
 */
package ej.easyjoy.easymirror.common

import android.content.Context

object DataUtils {
    var DATA_FILE_NAME = "easy_mirror"

    fun put(context: Context, key: String?, any: Any) {
        val sp = context.getSharedPreferences(
            DATA_FILE_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sp.edit()
        if (any is String) {
            editor.putString(key, any)
        } else if (any is Int) {
            editor.putInt(key, any)
        } else if (any is Boolean) {
            editor.putBoolean(key, any)
        } else if (any is Float) {
            editor.putFloat(key, any)
        } else if (any is Long) {
            editor.putLong(key, any)
        } else {
            // Any other type is stored as its toString text, so get returns it only when given a
            // String default.
            editor.putString(key, any.toString())
        }
        editor.commit()
    }

    operator fun get(context: Context, key: String?, defaultValue: Any?): Any? {
        val sp = context.getSharedPreferences(
            DATA_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return if (defaultValue is String) {
            sp.getString(key, defaultValue)
        } else if (defaultValue is Int) {
            sp.getInt(key, defaultValue)
        } else if (defaultValue is Boolean) {
            sp.getBoolean(key, defaultValue)
        } else if (defaultValue is Float) {
            sp.getFloat(key, defaultValue)
        } else if (defaultValue is Long) {
            sp.getLong(key, defaultValue)
        } else {
            // A null default, or one of any other type, returns null without reading the file.
            null
        }
    }
}
