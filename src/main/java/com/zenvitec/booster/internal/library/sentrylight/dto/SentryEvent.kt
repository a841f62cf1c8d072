/*
 * Gson-serializable error report built from a Throwable. The id, time, environment and user are
 * fixed at construction, and the whole cause chain becomes a list of exceptions, each with its own
 * stack frames.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/** One crash or error report, in the store endpoint's event shape. */
class SentryEvent(
    debug: Boolean,
    @SerializedName("message") val message: String?,
    userId: String?,
    @SerializedName("level") val level: SentryEventLevel,
    @SerializedName("tags") val tags: JsonObject,
    throwable: Throwable,
) {
    /**
     * A random UUID without its dashes, which leaves 32 hex characters.
     */
    @SerializedName("event_id") val eventId: String = UUID.randomUUID().toString().replace("-", "")
    /**
     * Seconds since the epoch with a millisecond fraction; for example, 1500 ms gives 1.5.
     */
    @SerializedName("timestamp") val timestamp: Double = System.currentTimeMillis() / 1000.0
    @SerializedName("platform") val platform: String = "java"
    @SerializedName("environment") val environment: String = if (debug) "debug" else "release"
    /**
     * Null when no userId is given; Gson omits null fields by default, so the report then carries
     * no user.
     */
    @SerializedName("user") val user: User? = userId?.let { User(it) }
    /**
     * The chain is walked from the thrown exception down to its deepest cause and then reversed,
     * so an A caused by B becomes [B, A], with the root cause first.
     */
    @SerializedName("exception") val exception: Exception = Exception(
        generateSequence(throwable) { it.cause }.map { ExceptionValue(it) }.toList().reversed()
    )

    class User(@SerializedName("id") val id: String)

    class Exception(@SerializedName("values") val values: List<ExceptionValue>)

    class ExceptionValue(throwable: Throwable) {
        @SerializedName("type") val type: String = throwable.javaClass.simpleName
        @SerializedName("value") val value: String? = throwable.message
        @SerializedName("module") val module: String? = throwable.javaClass.`package`?.name
        // The frames are reversed so that the outermost call comes first and the throwing frame
        // comes last.
        @SerializedName("stacktrace") val stacktrace = Stacktrace(throwable.stackTrace.reversed().map { Frame(it) })
    }

    class Stacktrace(@SerializedName("frames") val frames: List<Frame>)

    class Frame(element: StackTraceElement) {
        @SerializedName("module") val module: String = element.className
        @SerializedName("function") val function: String = element.methodName
        @SerializedName("filename") val filename: String? = element.fileName
        @SerializedName("lineno") val lineno: Int = element.lineNumber
    }
}

/** The store endpoint's answer: the stored event's id. */
class SentryStoreResponse(@SerializedName("id") val id: String?)
