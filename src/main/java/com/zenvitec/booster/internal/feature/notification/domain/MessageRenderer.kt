package com.zenvitec.booster.internal.feature.notification.domain

import android.content.Intent

/** Shows a push message; a tap leads to [intent] when given. */
interface MessageRenderer {
    fun render(message: Message, intent: Intent?)
}
