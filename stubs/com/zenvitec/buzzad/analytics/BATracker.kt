/*
 * Stand-in for the BuzzAd tracker (an ad SDK, not served): it keeps what it is given and sends
 * nothing.
 */
package com.zenvitec.buzzad.analytics

import android.content.Context

object BATracker {
    @JvmStatic
    var appId: String? = null
        private set

    @JvmStatic
    var cpeCompletedCount: Int = 0
        private set

    @JvmStatic
    fun init(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun cpeCompleted(context: Context) {
        cpeCompletedCount++
    }
}
