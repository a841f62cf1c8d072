/*
 * Room queries over the events table: a batch insert, reads ordered oldest first, a row count, and
 * deletes by id list or by creation time. Each method returns an Rx type whose query runs only
 * when it is subscribed.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface EventDao {
    /** Replaces a stored event with the same id (fetchEvent writes fetched_at back this way). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(events: List<EventLocalDto>): Completable

    /**
     * Oldest created_at first, at most limit rows; fewer come back when the table holds fewer.
     */
    @Query("SELECT * FROM events ORDER BY created_at LIMIT :limit")
    fun fetchEvents(limit: Int): Single<List<EventLocalDto>>

    /** The event fetched longest ago (or never), so one that keeps failing does not block the rest. */
    @Query("SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1")
    fun fetchEvent(): Maybe<EventLocalDto>

    @Query("SELECT COUNT(*) FROM events")
    fun fetchEventCount(): Single<Int>

    @Query("DELETE FROM events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<String>): Completable

    /**
     * Strictly older than time, so an event created exactly at time is kept.
     */
    @Query("DELETE FROM events WHERE created_at < :time")
    fun deleteUntil(time: Long): Completable
}
