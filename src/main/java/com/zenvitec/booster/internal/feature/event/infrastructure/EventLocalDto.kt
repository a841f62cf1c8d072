/*
 * Stores one event as a row of the events table keyed by its id, with the values map kept as a
 * JSON string and fetched_at as a plain number.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
data class EventLocalDto (
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String?,
    val name: String,
    val values: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "fetched_at")
    val fetchedAt: Long,
)
