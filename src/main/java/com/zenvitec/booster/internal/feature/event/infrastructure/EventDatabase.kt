/*
 * Exposes one accessor returning the EventDao that every event read and write goes through.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

/** A database holding the events table (the SDK's events and the BI events each have one). */
interface EventDatabase {
    fun eventDao(): EventDao
}
