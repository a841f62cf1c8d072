package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import na.c_2

/**
 * Destination fields stay raw strings here, unlike the typed Page.Destination in PageLocalDto.
 */
internal data class PageResponseDTO(
    @c_2("id")
    val id: String,
    @c_2("destination_type")
    val destinationType: String,
    @c_2("destination")
    val destination: String,
)
