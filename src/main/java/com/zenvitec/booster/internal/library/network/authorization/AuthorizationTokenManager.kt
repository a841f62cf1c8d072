/*
 * Stores the authorization token in the app's private SharedPreferences file named by appKey and
 * reads it back as a Bearer value for request headers.
 */
package com.zenvitec.booster.internal.library.network.authorization

import android.content.Context
import com.zenvitec.booster.internal.library.network.di.AppKey

class AuthorizationTokenManager(
    val context: Context,
    @AppKey val appKey: String,
) {

    fun setAuthorization(token: String) {
        context.getSharedPreferences(appKey, Context.MODE_PRIVATE)
            .edit()
            .putString(AUTHORIZATION_TOKEN_KEY, token)
            .apply()
    }

    fun getAuthorization(): String {
        val token = context.getSharedPreferences(appKey, Context.MODE_PRIVATE)
            .getString(AUTHORIZATION_TOKEN_KEY, "") ?: ""

        // A missing or empty token gives an empty string, and a stored token abc gives Bearer abc.
        return if (token.isEmpty()) {
            ""
        } else {
            "Bearer $token"
        }
    }

    companion object {
        private const val AUTHORIZATION_TOKEN_KEY = "com.zenvitec.booster.AUTHORIZATION_TOKEN"
    }
}
