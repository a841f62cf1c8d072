package com.zenvitec.booster.internal.library.sentrylight.dto

/** Where and as whom SentryLight stores its events, read from the DSN. */
data class SentryConfig(
    /** The project's API root, ending in a slash: <scheme>://<host><path>/api/<projectId>/. */
    val apiUrl: String,
    val publicKey: String,
)
