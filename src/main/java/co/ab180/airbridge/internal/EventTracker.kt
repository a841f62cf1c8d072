/*
 * Defines the tracking entry points for recording events, setting push tokens and the current
 * user, handling deeplinks, and starting, pausing, resuming or resetting tracking.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType
import java.io.Closeable

/**
 * Extending Closeable adds close() to this contract alongside the tracking calls.
 */
interface EventTracker : Closeable {
    /**
     * Events default to a USER trigger unless the caller passes another TriggerType.
     */
    fun trackEvent(eventType: EventType, triggerType: TriggerType = TriggerType.USER, event: Event?)
    fun setPushToken(token: String)
    fun setCurrentUser(id: String? = null, email: String? = null, phone: String? = null, alias: Map<String, String>? = null, attrs: Map<String, Any>? = null)

    fun startTracking()
    fun setTrackingEnabled(value: Boolean)
    fun handleDeeplink(deeplink: String)
    fun reset()
    fun isStarted(): Boolean

    fun pause()
    fun resume()
}
