/*
 * Chooses the small icon for notifications. It first looks up a drawable named
 * com_booster_notification_small_icon in the host app's package, and otherwise uses the
 * application's own icon.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import android.content.Context

class NotificationSmallIconFactory(private val context: Context) {
    fun create(): Int {
        val customNotificationSmallIconId = context.resources.getIdentifier(
            CUSTOM_NOTIFICATION_SMALL_ICON_NAME,
            CUSTOM_NOTIFICATION_SMALL_ICON_RESOURCE_TYPE,
            context.packageName
        )

        // getIdentifier returns 0 when no such resource exists, so zero means fall back to the
        // application icon.
        return if (customNotificationSmallIconId != 0) {
            customNotificationSmallIconId
        } else {
            context.applicationInfo.icon
        }
    }

    companion object {
        private const val CUSTOM_NOTIFICATION_SMALL_ICON_NAME = "com_booster_notification_small_icon"
        private const val CUSTOM_NOTIFICATION_SMALL_ICON_RESOURCE_TYPE = "drawable"
    }
}
