/*
 * Stores, reads and prunes locally queued events, converting between the domain Event and the
 * stored DTO in both directions. Batch reads are capped at MAX_EVENTS_COUNT. Reading a single
 * event writes back its fetchedAt time before returning it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

internal class LocalEventDataSource(
    private val eventDatabase: EventDatabase,
) {

    /**
     * Resolved on every access, so each use asks eventDatabase for the DAO again.
     */
    private val eventDao: EventDao
        get() = eventDatabase.eventDao()

    fun insertEvents(events: Collection<Event>): Completable {
        return eventDao.insertEvent(events.map { event -> event.toLocalDto() })
    }

    fun fetchEvents(): Single<List<Event>> {
        return eventDao
            .fetchEvents(MAX_EVENTS_COUNT)
            .flatMap { eventEntities ->
                Observable.fromIterable(eventEntities).map { eventEntity -> eventEntity.toModel() }.toList()
            }
    }

    fun fetchEvent(): Maybe<Event> {
        // Saves a copy stamped with the current time as fetchedAt, then emits the unmodified DTO,
        // so the returned model lacks the new stamp; an empty Maybe skips the write.
        return eventDao.fetchEvent().flatMap { localEventDto ->
                eventDao.insertEvent(listOf(localEventDto.copy(fetchedAt = System.currentTimeMillis())))
                    .andThen(Maybe.just(localEventDto))
            }.map { localEventDto -> localEventDto.toModel() }
    }

    fun fetchEventCount(): Single<Int> {
        return eventDao.fetchEventCount()
    }

    fun deleteEvents(events: Collection<Event>): Completable {
        return eventDao.deleteEvents(events.map { it.id })
    }

    fun deleteExpired(): Completable {
        // The cutoff is now minus 86,400,000 ms, and deleteUntil gets that timestamp.
        return eventDao.deleteUntil(System.currentTimeMillis() - EXPIRED_TIME_MILLISECONDS)
    }

    companion object {

        const val MAX_EVENTS_COUNT = 300
        const val EXPIRED_TIME_MILLISECONDS = 1000 * 60 * 60 * 24 // 1 day
    }
}
