/*
 * Hands each event unchanged to the injected SendEventService, so calling the instance like a
 * function sends it.
 */
package com.zenvitec.booster.internal.feature.event.domain

class SendEvent (
    private val sendEventService: SendEventService
) {
    operator fun invoke(event : Event) {
        sendEventService.sendEvent(event)
    }
}
