/*
 * Verifies how the push handler treats the screen. A message that arrives while the screen is off
 * acquires a wake lock that is screen-bright and causes wakeup, and keeps it held. A message that
 * arrives while the screen is on creates no wake lock at all.
 */
package com.raltalor.fallcent

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * The PowerManager shadow lets each test choose isInteractive before the service handles the
     * message.
     */
    private val powerManager = RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
    private val message = RemoteMessage(Bundle().apply { putString("title", "sale") })

    @Test
    fun messageWhileScreenOffWakesTheScreen() {
        shadowOf(powerManager).setIsInteractive(false)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)

        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertEquals(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            ReflectionHelpers.getField<Int>(wakeLock, "mFlags")
        )
        assertEquals(1, shadowOf(wakeLock).timesHeld)
        assertTrue(wakeLock.isHeld)
    }

    @Test
    fun messageWhileScreenOnLeavesItAlone() {
        shadowOf(powerManager).setIsInteractive(true)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        // Null because Robolectric resets its shadow state between tests, so no wake lock from the
        // other test remains.
        assertNull(ShadowPowerManager.getLatestWakeLock())
    }
}
