/*
 * Request body for the token upload; Gson writes the field under the key "token".
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.google.gson.annotations.SerializedName

data class FCMTokenDto(@SerializedName("token") val token: String)
