package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

/** Registers a user's FCM token with the booster API. */
interface FCMService {
    fun sendToken(token: String, userId: String): Completable
}
