package com.zenvitec.booster.internal.feature.user.domain

import android.content.SharedPreferences
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper

/**
 * Stores the user twice: the whole user as JSON and the user id on its own key, so the user
 * getter can rebuild a minimal user when the JSON is unreadable.
 */
internal class LocalUserDataSource(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val KEY_BOOSTER_USER_ID = "booster_user_id"
        private const val KEY_BOOSTER_USER = "buzz_booster_user"
    }

    // Falls back to a user built from the stored user id when the stored JSON can't be read.
    var user: BuzzBoosterUser get() = try {
        BuzzBoosterUser.fromJSONString(
            sharedPreferences.getString(KEY_BOOSTER_USER, SharedPreferenceHelper.defaultString) as String
        )
    } catch (e: Exception) {
        BuzzBoosterUser.Builder()
                .setUserId(sharedPreferences.getString(KEY_BOOSTER_USER_ID, SharedPreferenceHelper.defaultString) as String)
                .build()
    }

    /**
     * Writes the id separately so the fallback in the getter still finds it if the JSON entry
     * later fails to parse.
     */
    set(user) {
        with(SharedPreferenceHelper) {
            sharedPreferences[KEY_BOOSTER_USER_ID] = user.userId
            sharedPreferences[KEY_BOOSTER_USER] = user.toJSONString()
        }
    }
}
