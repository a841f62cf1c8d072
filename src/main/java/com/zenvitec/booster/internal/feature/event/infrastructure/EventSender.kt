/*
 * Exposes the event repository as a SendEventService, handing each event straight to
 * EventRepository.sendEvent unchanged.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.domain.SendEventService

class EventSender(
    private val eventRepository: EventRepository,
) : SendEventService {
    override fun sendEvent(event: Event) {
        eventRepository.sendEvent(event)
    }
}
