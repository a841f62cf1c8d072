/*
 * Thin wrapper over android.util.Log in which every call first checks one shared flag, so a single
 * setEnabled turns all SDK logging on or off at once; the flag starts off.
 */
package com.zenvitec.booster.internal.library.logger

import android.util.Log

/** The SDK's one logger. BuzzBooster.init switches it off; nothing is logged while it is off. */
object BuzzLog {
    /**
     * Volatile so that a setEnabled made on one thread is seen by log calls on any other thread.
     */
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        if (enabled) Log.d(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        if (enabled) Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        if (enabled) Log.e(tag, throwable.message, throwable)
    }
}
