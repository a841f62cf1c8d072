/*
 * Use case that forwards a push token and user id to FCMService, returning its Completable
 * unchanged.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

class SendFCMToken(private val fcmService: FCMService) {
    operator fun invoke(token: String, userId: String): Completable = fcmService.sendToken(token, userId)
}
