/*
 * The request body for publishing, which Gson writes under the key gifticon_id.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class PublishGifticonRequestDto(
    @SerializedName("gifticon_id") val gifticonId: String,
)
