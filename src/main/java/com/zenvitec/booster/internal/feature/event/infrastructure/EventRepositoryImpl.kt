/*
 * Queues events in a local store and drains them to a remote source through one long-lived
 * reactive pipeline. sendEvent stores an event and then pushes a signal into eventSubject. Each
 * signal, or a ten-second timeout, makes the pipeline purge expired rows, fetch at most one stored
 * event and send it remotely. The stored copy is deleted once the server accepts or rejects it. If
 * the local store fails, the event skips the queue and goes straight to the remote source, and
 * both paths report outcomes through the injected success and error handlers.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@BuzzBoosterScope
internal class EventRepositoryImpl(
    private val remoteDataSource: RemoteEventDataSource,
    private val localDataSource: LocalEventDataSource,
    private val eventProcessorOnNextHandler: (Event) -> Unit = EventSuccessLogger::logSuccess,
    private val eventProcessorOnErrorHandler: (Throwable) -> Unit = EventErrorLogger::logError,
) : EventRepository {
    /**
     * Serialized so that insert callbacks on different io threads can call onNext concurrently
     * without breaking the subject's emission contract. It must be declared before subscription,
     * because subscribeEvents reads it during construction.
     */
    private val eventSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Built once at construction. The buffer emits a list after one signal or after 10000 ms,
     * whichever comes first, and it emits empty lists too, so the chain runs on a timer even when
     * nothing was sent. An empty fetch ends that run quietly. A Failure or DoNotRetry response
     * errors the stream, SubscribeErrorHandler logs it, and retry resubscribes, so these errors
     * never reach the subscribe error callback.
     */
    private var subscription = subscribeEvents()

    // Processes stored events on every new event and at least every 10 seconds.
    private fun subscribeEvents(): Disposable =
        eventSubject
            .subscribeOn(Schedulers.io())
            .buffer(10000, TimeUnit.MILLISECONDS, 1)
            .flatMapSingle(DeleteExpiredMapper())
            .flatMapMaybe(FetchEventMapper())
            .flatMapSingle(InsertRemoteEventMapper())
            .flatMapSingle(DeleteLocalEventMapper())
            .doOnError(SubscribeErrorHandler())
            // Keeps the processor running after an error.
            .retry()
            .subscribe({ eventProcessorOnNextHandler(it) }, { eventProcessorOnErrorHandler(it) })

    /**
     * Returns at once while storing runs on an io thread, and only a successful insert wakes the
     * pipeline.
     */
    override fun sendEvent(event: Event) {
        // Falls back to sending the event directly when it can't be stored locally.
        localDataSource
            .insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { emitCompletion() },
                SendErrorHandler(event),
            )
    }

    private fun emitCompletion() {
        eventSubject.onNext(Unit)
    }

    /**
     * Runs the expired-row purge first, then passes the buffered signals on unchanged so the next
     * step still fires once per buffer window.
     */
    private inner class DeleteExpiredMapper : Function<List<Unit>, SingleSource<out List<Unit>>> {
        override fun apply(signals: List<Unit>): SingleSource<out List<Unit>> =
            localDataSource.deleteExpired().toSingle { unwrapList(signals) }

        private fun unwrapList(list: List<Unit>): List<Unit> = list
    }

    /**
     * Ignores the signal contents and yields at most one stored event per run, or nothing when the
     * store has none.
     */
    private inner class FetchEventMapper : Function<List<Unit>, MaybeSource<out Event>> {
        override fun apply(signals: List<Unit>): MaybeSource<out Event> = localDataSource.fetchEvent()
    }

    private inner class InsertRemoteEventMapper : Function<Event, Single<out RemoteEventResponse>> {
        override fun apply(event: Event): Single<out RemoteEventResponse> = remoteDataSource.insertEvent(event)
    }

    /**
     * Success and DoNotRetry both delete the local copy so the event is not sent again. Success
     * then hands the event to the success handler, while DoNotRetry emits an error after the
     * delete. Failure throws without deleting, so the stored row stays for a later run.
     */
    private inner class DeleteLocalEventMapper : Function<RemoteEventResponse, SingleSource<out Event>> {
        override fun apply(response: RemoteEventResponse): Single<out Event> =
            when (response) {
                is RemoteEventResponse.Success ->
                    localDataSource
                        .deleteEvents(listOf(response.event))
                        .toSingle { extractEvent(response) }

                is RemoteEventResponse.DoNotRetry ->
                    localDataSource
                        .deleteEvents(listOf(response.event))
                        .andThen(Single.error(Exception("Rejected by server: ${response.event}")))

                is RemoteEventResponse.Failure -> throw response.throwable
            }

        private fun extractEvent(response: RemoteEventResponse.Success): Event = response.event
    }

    /**
     * Logs pipeline errors here because retry swallows them before they can reach the subscribe
     * error callback.
     */
    private inner class SubscribeErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            eventProcessorOnErrorHandler(e)
        }
    }

    /**
     * Used only when the local insert fails: it sends the event directly to the remote source,
     * with no local row to delete afterwards.
     */
    private inner class SendErrorHandler(private val event: Event) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleSendError(t)
        }

        private fun handleSendError(error: Throwable) {
            remoteDataSource
                .insertEvent(event)
                .subscribeOn(Schedulers.io())
                .map(::mapResponseToEvent)
                .subscribe({ eventProcessorOnNextHandler(it) }, SentryErrorForwarder())
        }

        private fun mapResponseToEvent(response: RemoteEventResponse): Event = EventResponseMapper(response)
    }

    /**
     * Reports direct-send failures to SentryLight at ERROR level and to the error handler,
     * including server rejections that EventResponseMapper turns into errors.
     */
    private inner class SentryErrorForwarder : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            SentryLight.captureEvent(e, SentryEventLevel.ERROR)
            eventProcessorOnErrorHandler(e)
        }
    }

    /**
     * Direct-send counterpart of DeleteLocalEventMapper without local deletion: only Success
     * yields an event, and the other two responses become errors.
     */
    private object EventResponseMapper {
        operator fun invoke(response: RemoteEventResponse): Event =
            when (response) {
                is RemoteEventResponse.Success -> response.event
                is RemoteEventResponse.DoNotRetry -> throw Exception("Rejected by server: ${response.event}")
                is RemoteEventResponse.Failure -> throw response.throwable
            }
    }

    private object EventSuccessLogger {
        fun logSuccess(event: Event) {
            BuzzLog.d(TAG, "Event processing Success $event")
        }
    }

    private object EventErrorLogger {
        fun logError(e: Throwable) {
            BuzzLog.e(TAG, "Event processing Fail: $e")
        }
    }

    companion object {
        private val TAG = EventRepositoryImpl::class.java.simpleName
    }
}
