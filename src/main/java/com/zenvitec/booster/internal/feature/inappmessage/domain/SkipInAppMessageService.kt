/*
 * Keeps a per-day flag in SharedPreferences that tells callers to skip in-app messages for the
 * rest of that day. skipToday stores today's date, and isNeedToSkip checks whether the stored date
 * equals today.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.content.SharedPreferences
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date

class SkipInAppMessageService(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Day precision only, in the device's default time zone, so the flag clears once the local
     * date changes.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    fun isNeedToSkip(): Boolean {
        val today = dateFormat.format(Date())
        return getLastSkipDay() == today
    }

    fun skipToday() {
        val today = dateFormat.format(Date())
        with(SharedPreferenceHelper) { sharedPreferences.set(KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY, today) }
    }

    /**
     * Returns the helper's default string when no skip day has been stored yet.
     */
    private fun getLastSkipDay(): String {
        val defaultValue = SharedPreferenceHelper.defaultString
        return sharedPreferences.getString(KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY, defaultValue) as String
    }

    /**
     * The preference key under which the last skip date is stored.
     */
    companion object {
        private const val KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY =
            "booster_latest_in_app_message_skip_day"
    }
}
