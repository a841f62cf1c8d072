/*
 * Implements FCMService by wrapping the token in FCMTokenDto and sending it through
 * BuzzBoosterApi, together with the user id and the app key injected under the AppKey qualifier.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.zenvitec.booster.internal.feature.notification.domain.FCMService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Completable

class FCMServiceImpl(private val buzzBoosterApi: BuzzBoosterApi, @AppKey private val appKey: String) :
    FCMService {
    override fun sendToken(token: String, userId: String): Completable {
        val fcmDto = FCMTokenDto(token)
        return buzzBoosterApi.sendToken(fcmDto, userId, appKey)
    }
}
