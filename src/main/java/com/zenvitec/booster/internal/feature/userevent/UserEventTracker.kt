/*
 * Routes user events to in-process listeners and to a BI event sender. Both track overloads turn
 * typed keys into their string values and build a UserEvent. dispatch hands that event to every
 * registered listener and then, if init has run, to the injected instance. The instance maps the
 * values and sends an Event tagged with the current user id. Until init is called, events reach
 * only the listeners, because the instance field stays null.
 */
package com.zenvitec.booster.internal.feature.userevent

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import javax.inject.Inject

@BoosterBIScope
internal class UserEventTracker {
    @Inject internal lateinit var sendBIEvent: SendBIEvent
    private val eventValueMapper = EventValueMapper()

    private fun sendUserEvent(event: UserEvent) {
        // The user or its id may be null; the event is still sent, carrying a null id.
        val userId = BuzzBooster.user?.userId
        val eventName = event.name
        // Null values from track become an empty map here, so the mapper never sees null.
        val eventValues = eventValueMapper.eventValuesFrom(event.values.orEmpty())
        sendBIEvent(Event(userId, eventName, eventValues))
    }

    companion object {
        internal val listeners : MutableList<UserEventListener> = mutableListOf()
        @Volatile
        internal var instance: UserEventTracker? = null

        @JvmStatic
        internal fun init(buzzBoosterComponent: BuzzBoosterComponent) {
            // Each init replaces any earlier instance with a new one, built and injected under the
            // lock, and published only once injected.
            synchronized(this) {
                val tracker = UserEventTracker()

                // A fresh BI subcomponent is built on every init, so each tracker gets its own
                // injected SendBIEvent.
                val component = buzzBoosterComponent.biComponent().build()
                component.inject(tracker)
                instance = tracker
            }
        }

        fun track(name: String, eventValues: Map<UserEventValueKey, Any>? = null) {
            // mapKeys keeps the last entry when two keys share the same value; a null map stays
            // null.
            val normalizedEventValues = eventValues?.mapKeys { (eventValueKey, _) -> eventValueKey.value }
            dispatch(UserEvent(name, normalizedEventValues))
        }

        fun track(userEventType: UserEventType, eventValues: Map<UserEventValueKey, Any?>? = null) {
            val normalizedEventValues = eventValues?.mapKeys { (eventValueKey, _) -> eventValueKey.value }
            // The event name comes from the type's value, so callers of this overload cannot pass
            // free-form names.
            val normalizedEventName = userEventType.value
            dispatch(UserEvent(normalizedEventName, normalizedEventValues))
        }

        private fun dispatch(event: UserEvent) {
            // Listeners are called first and synchronously, before the BI send, and regardless of
            // whether init has run.
            listeners.forEach { it.onUserEvent(event) }
            instance?.sendUserEvent(event)
        }
    }
}
