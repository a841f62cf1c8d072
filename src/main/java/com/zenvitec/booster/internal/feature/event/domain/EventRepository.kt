/*
 * A one-method contract: sendEvent takes a single Event and returns nothing.
 */
package com.zenvitec.booster.internal.feature.event.domain

/** Keeps and uploads events. */
interface EventRepository {
    fun sendEvent(event: Event)
}
