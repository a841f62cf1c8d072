/*
 * Plain value holding an id, title and description for one notification message.
 */
package com.zenvitec.booster.internal.feature.notification.domain

data class Message(val id: Int, val title: String, val description: String)
