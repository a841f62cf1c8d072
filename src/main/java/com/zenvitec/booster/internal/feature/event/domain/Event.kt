/*
 * Carries one event's name, optional user id and string values, stamping each new instance with a
 * random UUID and the current epoch milliseconds unless those are passed in.
 */
package com.zenvitec.booster.internal.feature.event.domain

import java.util.UUID

data class Event (
    val userId: String?,
    val eventName: String,
    val eventValues: Map<String, String>,
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
)
