/*
 * Provides one private SharedPreferences lookup by file name plus `get` and `set` operator
 * extensions, so callers can write `prefs[key]` and `prefs[key] = value` for String, Int, Boolean,
 * Float and Long. Reads pass a typed fallback to the matching getter, and writes open an editor,
 * put the value and persist it in one step. Any other type throws UnsupportedOperationException on
 * both paths.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceHelper {

    /**
     * Fallbacks used by `get` when the caller gives no default or one of the wrong type: -1 for
     * numbers, false for Boolean, empty for String.
     */
    val defaultBoolean = false
    val defaultString = ""
    val defaultInteger = -1
    val defaultFloat = -1f
    val defaultLong = -1L

    /**
     * Picks the getter from the reified type T, so the type must be known at the call site. For
     * example, `prefs.get<Int>("count")` on a missing key returns -1, and `prefs.get<Int>("count",
     * 5)` returns 5.
     */
    inline operator fun <reified T> SharedPreferences.get(key: String, default: T? = null): T {
        return when (T::class) {
            // A default that fails the `as?` cast, such as a String passed for Int, falls back
            // silently instead of throwing.
            String::class -> getString(key, (default as? String ?: defaultString)) as T
            Int::class -> getInt(key, default as? Int ?: defaultInteger) as T
            Boolean::class -> getBoolean(key, default as? Boolean ?: defaultBoolean) as T
            Float::class -> getFloat(key, default as? Float ?: defaultFloat) as T
            Long::class -> getLong(key, default as? Long ?: defaultLong) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun getPrefs(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Picks the writer from the runtime type of `value`, not from any declared type.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            // A null value shares the String branch, so it is written through `putString` with a
            // null argument.
            null,
            is String -> edit().run {
                putString(key, value as String?)
                apply()
                commit()
            }
            is Int -> edit().run {
                putInt(key, value)
                apply()
                commit()
            }
            is Boolean -> edit().run {
                putBoolean(key, value)
                apply()
                commit()
            }
            is Float -> edit().run {
                putFloat(key, value)
                apply()
                commit()
            }
            is Long -> edit().run {
                putLong(key, value)
                apply()
                commit()
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
