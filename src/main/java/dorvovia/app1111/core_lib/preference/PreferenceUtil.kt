/*
 * Wraps one private SharedPreferences file named by the type's value. The generic get and putExtra
 * choose the typed accessor from the runtime class of the value and support only Int, Long,
 * String, Boolean and Float. Any other type throws IllegalArgumentException. putExtra only adds
 * the value to an editor, so the caller must still apply or commit it.
 */
package dorvovia.app1111.core_lib.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences store, named by its PreferenceType's value.
 */
class PreferenceUtil(context: Context, val type: PreferenceType) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(type.value, Context.MODE_PRIVATE)

    /**
     * Reads the key with the getter that matches the default's type; an unset key gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        // The choice follows the default's runtime type, so a null default or a Double throws. If
        // the stored value has another type than the default, SharedPreferences throws
        // ClassCastException.
        return when (defaultValue) {
            is Int -> sharedPreferences.getInt(key, defaultValue)
            is Long -> sharedPreferences.getLong(key, defaultValue)
            is String -> sharedPreferences.getString(key, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
            is Float -> sharedPreferences.getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type")
        } as T
    }

    fun getStringPreference(key: String, defaultValue: String): String? =
        sharedPreferences.getString(key, defaultValue)

    fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun getIntPreference(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    /**
     * Writes the value with the put call that matches its type.
     */
    fun <T> SharedPreferences.Editor.putExtra(key: String, value: T): SharedPreferences.Editor {
        // As a member extension, this can only be called where a PreferenceUtil is in scope, for
        // example inside with(preferenceUtil).
        return when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    fun clearAll() {
        // Removes every key of this one store only, and apply writes asynchronously.
        sharedPreferences.edit().clear().apply()
    }
}
