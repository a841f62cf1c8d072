package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

/**
 * Destination fields stay raw strings here, as in PageLocalDto.
 */
internal data class PageResponseDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("destination_type")
    val destinationType: String,
    @SerializedName("destination")
    val destination: String,
)
