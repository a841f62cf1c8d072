/*
 * Shows a Message as a high-priority system notification. Construction creates the notification
 * channel on Android O and later, so the channel exists before any render call. render picks the
 * tap action. With a caller intent, it builds a back stack of the app's launch activity followed
 * by that intent and its parents. Without one, it opens only the launch activity. The notification
 * is posted under message.id, so a later message with the same id replaces the earlier one.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory

class NotificationRenderer(
    private val context: Context,
    private val notificationSmallIconFactory: NotificationSmallIconFactory
) : MessageRenderer {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Re-creating an existing channel does not override importance settings the user has changed,
     * so each instance can safely run this.
     */
    init {
        createChannel()
    }

    override fun render(message: Message, intent: Intent?) {
        val pendingIntent = intent?.let { createBackStackPendingIntent(it) } ?: run {
            createLaunchPendingIntent()
        }
        val notification = buildNotification(message, pendingIntent)
        notificationManager.notify(message.id, notification)
    }

    private fun buildNotification(message: Message, intent: PendingIntent): Notification =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(message.title)
            .setContentText(message.description)
            .setSmallIcon(notificationSmallIconFactory.create())
            .setContentIntent(intent)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.description))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()

    private fun createBackStackPendingIntent(intent: Intent) = TaskStackBuilder.create(context).run {
        // The launch activity goes at the bottom, so pressing back from the target screen returns
        // into the app.
        addNextIntent(context.packageManager.getLaunchIntentForPackage(context.packageName))
        addNextIntentWithParentStack(intent)
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PendingIntents match on request code plus the intent's action, data and component,
            // not on extras. Because the request code is always 0, notifications with the same
            // target share one PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras.
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun createLaunchPendingIntent(): PendingIntent {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        return PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            flag
        )
    }

    private fun createChannel() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // The channel id also serves as the name users see in system settings.
        NotificationChannel(
            CHANNEL_ID,
            CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH
        )
            .apply {
                this.enableLights(true)
                this.enableVibration(true)
            }
            .also {
                notificationManager.createNotificationChannel(it)
            }
    }

    companion object {
        private const val CHANNEL_ID = "BuzzBooster"
    }
}
