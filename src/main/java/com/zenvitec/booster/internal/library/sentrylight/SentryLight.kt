/*
 * Builds error events from throwables, sends them through sentryAPI, and serves as the process's
 * default uncaught-exception handler. init creates the single instance, whose constructor injects
 * sentryAPI through Dagger and installs the instance as handler. captureEvent and uncaught crashes
 * both go through captureInternal, which builds a SentryEvent from the throwable, the current
 * userId and the shared tags. The event is dropped unless it passes hasAppFrames; otherwise it is
 * sent on the I/O scheduler. destroy restores the earlier handler and cancels pending sends.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.di.SentryScope
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import com.zenvitec.booster.internal.library.sentrylight.dto.mapper.SentryConfigMapper
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.JsonObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@SentryScope
class SentryLight private constructor(
    private val ioScheduler: Scheduler,
    dsn: String,
    private val debug: Boolean,
) : Thread.UncaughtExceptionHandler {

    /**
     * Declared before the init block, so it captures the handler in place before this instance
     * installs itself; crashes are forwarded to that handler, and destroy restores it.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    private var userId: String? = null
    private val disposables = CompositeDisposable()

    /**
     * Shared by every event; addTag with an existing key replaces its value.
     */
    private val tags: JsonObject = JsonObject()

    @Inject
    internal lateinit var sentryAPI: SentryAPI

    init {
        DaggerSentryLightComponent.builder()
            .setSentryConfig(SentryConfigMapper().of(dsn))
            .build()
            .inject(this)

        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun addTag(key: String, value: String) {
        tags.addProperty(key, value)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The earlier handler is called only from onComplete, after the send succeeds or fails or
        // the event is skipped, so the report is attempted before that handler runs.
        captureInternal(throwable, SentryEventLevel.FATAL) {
            forwardToDefaultHandler(thread, throwable)
        }
    }

    private fun forwardToDefaultHandler(thread: Thread, throwable: Throwable) {
        defaultHandler?.uncaughtException(thread, throwable)
    }

    private fun captureInternal(
        throwable: Throwable,
        level: SentryEventLevel,
        onComplete: () -> Unit,
    ) {
        // If injection left sentryAPI unset, the event is dropped and the callback still runs.
        if (!::sentryAPI.isInitialized) {
            onComplete.invoke()
            return
        }
        val event = SentryEvent(
            debug = debug,
            message = throwable.message,
            userId = userId,
            level = level,
            tags = tags,
            throwable = throwable,
        )
        if (!event.hasAppFrames()) {
            onComplete.invoke()
            return
        }
        // Both outcomes call onComplete, so a caller waiting on it is released whether or not the
        // send worked.
        sentryAPI.sendEvent(event)
            .subscribeOn(ioScheduler)
            .subscribe({
                BuzzLog.d("SentryLight", "store succeed: ${it.id}")
                onComplete.invoke()
            }, {
                BuzzLog.e("SentryLight", "store failure: ${throwable.message},\n Caused by: ${it.message}")
                onComplete.invoke()
            }).also { disposables.add(it) }
    }

    // Only events whose stack trace passes through SDK code other than this reporter are sent.
    private fun SentryEvent.hasAppFrames() = exception.values.any { value ->
        value.stacktrace.frames.any { it.module.contains("com.zenvitec.booster") && !it.module.contains("sentrylight") }
    }

    companion object {
        @Volatile
        internal var instance: SentryLight? = null

        @JvmStatic
        fun init(dsn: String, debug: Boolean): SentryLight {
            synchronized(this) {
                // Each init builds a new instance and reinstalls the handler. A repeated init
                // first destroys the earlier instance, so this one forwards to the handler that
                // was set before any instance.
                if (instance != null) destroy()
                instance = SentryLight(Schedulers.io(), dsn, debug)
            }
            return instance!!
        }

        @JvmStatic
        fun captureEvent(throwable: Throwable, level: SentryEventLevel, onComplete: () -> Unit = {}) {
            // With no instance this does nothing, and onComplete is not called either.
            instance?.captureInternal(throwable, level, onComplete)
        }

        @JvmStatic
        fun destroy() {
            Thread.setDefaultUncaughtExceptionHandler(instance?.defaultHandler)
            // Disposing cancels sends still in flight, so their onComplete callbacks do not run.
            instance?.disposables?.dispose()
            instance = null
        }
    }
}
