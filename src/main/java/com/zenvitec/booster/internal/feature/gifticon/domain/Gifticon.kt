package com.zenvitec.booster.internal.feature.gifticon.domain

import java.util.Date

/**
 * A gifticon offered to the user. Until it is published it costs [price] points; once published
 * it is the user's until [limitDate].
 */
data class Gifticon(
    val id: String,
    val name: String,
    val brandName: String,
    val imageUrl: String,
    val price: Int,
    val isPublished: Boolean,
    val limitDate: Date?,
)
