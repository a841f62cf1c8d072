/*
 * Base activity for screens opened from a notification. After Dagger injection, it checks the
 * launching intent for the IS_NOTIFICATION_ENTRY extra. When that extra is true, it sets
 * BuzzBooster.user from the locally stored user.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.os.Bundle

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource

import javax.inject.Inject

abstract class NotificationEntryActivity : androidx.appcompat.app.AppCompatActivity() {

    @Inject
    internal lateinit var localUserDataSource: LocalUserDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because reading the lateinit localUserDataSource before
        // injection would throw.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)

        intent?.extras?.let {
            // A missing extra reads as false, so ordinary launches leave BuzzBooster.user
            // untouched.
            if (it.getBoolean(IS_NOTIFICATION_ENTRY, false)) {
                BuzzBooster.user = localUserDataSource.user
            }
        }
    }

    companion object {
        const val IS_NOTIFICATION_ENTRY = "isBuzzBoosterNotificationEntry"
    }
}
