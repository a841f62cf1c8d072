/*
 * Sends events to the remote API with the injected UUID and app key. A single send never errors:
 * it always becomes a RemoteEventResponse. A batch send passes errors through and returns the
 * input list on success.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import com.zenvitec.booster.internal.library.network.di.BuzzUUID
import io.reactivex.Single
import retrofit2.HttpException

internal class RemoteEventDataSourceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
    @BuzzUUID private val buzzUuid: String,
) : RemoteEventDataSource {

    override fun insertEvent(event: Event): Single<RemoteEventResponse> {
        return buzzBoosterApi.sendEvent(buzzUuid, event.toBody(), appKey)
            .toSingle<RemoteEventResponse> { RemoteEventResponse.Success(event) }
            .onErrorReturn { error ->
                // Client errors (4xx) will not succeed on retry
                if (error is HttpException && error.code() in 400 until 500) {
                    // For example, a 404 lands here, while a 500 or a non-HTTP error such as a
                    // timeout falls to Failure.
                    RemoteEventResponse.DoNotRetry(event)
                } else {
                    RemoteEventResponse.Failure(error)
                }
            }
    }

    override fun insertEvents(events: List<Event>): Single<List<Event>> {
        // No error mapping here, so any failure reaches the subscriber as is.
        return buzzBoosterApi.sendEvents(buzzUuid, events.toBody(), appKey)
            .toSingle {
                events
            }
    }
}
