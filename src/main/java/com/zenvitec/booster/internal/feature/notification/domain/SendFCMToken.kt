package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.b_2

class SendFCMToken(private val fcmService: FCMService) {
    /**
     * Passes token and userId straight through to FCMService without checks.
     */
    operator fun invoke(token: String, userId: String): b_2 = fcmService.sendToken(token, userId)
}
