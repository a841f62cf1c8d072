/*
 * Declares the storage and delivery operations behind tracking: session and device identifiers,
 * transmit-interval timing, saving and sending events, user and push-token state, pending
 * deliveries, seeds, attribution lookups and error-log flushing.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.network.model.EventType

interface DataRepository {
    fun getSessionId(): String

    suspend fun shouldTransmit(timeInMillis: Long): Boolean
    suspend fun updateEventTransmitIntervalTimestamp(timeMillis: Long = System.currentTimeMillis()): Long
    suspend fun getNextTransmitTime(timeInMillis: Long): Long

    suspend fun saveEventType(eventType: EventType, dataString: String?): EventType
    suspend fun processData(dataString: String?): String
    suspend fun transmitEvents()

    suspend fun getDeviceUuid(): String
    suspend fun sync()

    fun registerPushToken(token: String, onPrepare: (() -> Unit)? = null)
    fun setUser(id: String?, email: String?, phone: String?, alias: Map<String,String>?, attrs: Map<String,Any>?)

    fun deliverPendingEvents(predicate: () -> Boolean, deliverCallback: (String) -> Unit)

    fun isTracking(): Boolean
    fun stop()
    suspend fun addSeed(seed: Seed)

    /**
     * ApiService.getAttributionResult treats a long-polling time of 0 as a plain request with the
     * default timeout and no long_polling parameter.
     */
    suspend fun getAttributionResult(longPollingTimeInMillis: Int = 0): Map<String, String>?

    suspend fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    suspend fun flush()
    fun clear()
}
