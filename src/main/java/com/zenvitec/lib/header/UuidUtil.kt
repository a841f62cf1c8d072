/*
 * Returns a random UUID that is generated once and stored in private SharedPreferences, so later
 * calls return the same value until app data is cleared.
 */
package com.zenvitec.lib.header

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

object UuidUtil {
    private const val PREFERENCE_NAME = "UUID"
    private const val KEY_BUZZ_UUID = "BUZZ_UUID"

    @JvmStatic
    fun getUuid(context: Context) : String {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            PREFERENCE_NAME, Context.MODE_PRIVATE
        )

        // A null result means no UUID has been stored yet.
        var uuid = sharedPreferences.getString(KEY_BUZZ_UUID, null)

        if (uuid == null) {
            uuid = UUID.randomUUID().toString()

            // apply() writes asynchronously; the value is already in the in-memory preferences, so
            // an immediate second call reads it back.
            sharedPreferences.edit().putString(KEY_BUZZ_UUID, uuid).apply()
        }

        return uuid
    }
}
