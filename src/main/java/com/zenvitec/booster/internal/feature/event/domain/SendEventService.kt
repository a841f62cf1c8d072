/*
 * Declares one method that takes a single Event and returns nothing.
 */
package com.zenvitec.booster.internal.feature.event.domain

/** What SendEvent hands each event to. */
interface SendEventService {
    fun sendEvent(event: Event)
}
