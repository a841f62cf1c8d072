/*
 * Stores each sent event locally and, once the insert succeeds, signals the subject. The subject
 * feeds a pipeline that buffers those signals. Each buffer emission triggers a fetch of the
 * locally stored events, an upload of them, and deletion of those the remote side returns. A
 * failed fetch or upload turns into an empty list, so nothing is deleted and stored events wait
 * for a later batch.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

@BoosterBIScope
internal class BIEventRepositoryImpl(
    private val remoteDataSource: RemoteEventDataSource,
    @BIEvent private val localDataSource: LocalEventDataSource
) : EventRepository {
    /**
     * toSerialized allows concurrent onNext calls from the io-thread insert callbacks.
     */
    private val eventSubject: Subject<Event> = PublishSubject.create<Event>().toSerialized()
    /**
     * Must stay below eventSubject: properties initialize in order, so swapping them would
     * subscribe to a null subject.
     */
    private var subscription: Disposable? = subscribeEvents()

    // Batches emitted events, uploads the locally stored ones and deletes those the remote side accepted.
    private fun subscribeEvents(): Disposable =
        eventSubject
            .observeOn(Schedulers.io())
            .buffer(
                BATCH_CUT_TIMESPAN.toLong(),
                TimeUnit.MILLISECONDS,
                BATCH_ITEM_CAPACITY
            )
            .flatMapSingle { localDataSource.fetchEvents().onErrorReturn { emptyList() } }
            .filter { it.isNotEmpty() }
            .flatMapSingle { remoteDataSource.insertEvents(it).onErrorReturn { emptyList() } }
            .flatMapCompletable { localDataSource.deleteEvents(it) }
            .subscribe({ }, {})

    /**
     * If the local insert fails, the error is swallowed and no signal reaches the subject.
     */
    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe({ eventSubject.onNext(event) }, {})
    }

    companion object {
        /**
         * Example: 5 quick sends emit one 5-item buffer after 30000 ms, while a 30th send emits at
         * once.
         */
        private const val BATCH_CUT_TIMESPAN = 30000
        private const val BATCH_ITEM_CAPACITY = 30
    }
}
