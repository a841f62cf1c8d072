/*
 * Retrofit service that posts one SentryEvent as JSON and emits the parsed reply as a Single.
 */
package com.zenvitec.booster.internal.library.sentrylight.network

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryStoreResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The store endpoint below the project's API root (SentryConfig.apiUrl). */
interface SentryAPI {
    /**
     * A relative path, resolved to <apiUrl>store/.
     */
    @POST("store/")
    fun sendEvent(@Body event: SentryEvent): Single<SentryStoreResponse>
}
