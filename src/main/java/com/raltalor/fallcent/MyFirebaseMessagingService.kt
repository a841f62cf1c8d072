/*
 * Wakes the screen when a push message arrives while the device is non-interactive.
 * onMessageReceived delegates to wakeScreenIfNeeded, which takes a bright wake lock that expires
 * on its own.
 */
package com.raltalor.fallcent

import android.os.PowerManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private fun wakeScreenIfNeeded() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // If the device is already interactive, the check fails and no lock is taken.
        if (!powerManager.isInteractive) {
            val wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "tag:MyApp"
            )
            wakeLock.acquire(5000) // 5초 타임아웃으로 획득
        }
    }

    // 메시지 수신 시 화면이 꺼져 있으면 켬
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        wakeScreenIfNeeded()
    }
}
