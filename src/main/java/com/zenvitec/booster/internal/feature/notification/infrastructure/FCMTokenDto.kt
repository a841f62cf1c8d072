package com.zenvitec.booster.internal.feature.notification.infrastructure

import na.c_2

/**
 * The annotation argument sets the key of this field to token.
 */
data class FCMTokenDto(@c_2("token") val token: String)
