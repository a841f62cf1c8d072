package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import na.c_2

/**
 * The theme type and interval name differ from BuzzBoosterConfigLocalDto, so the two are not
 * interchangeable.
 */
internal data class BuzzBoosterConfigResponseDto(
    @c_2("sdk_enable")
    val sdkEnable: Boolean,
    @c_2("color")
    val brandColorTheme: BrandColorThemeDto,
    @c_2("auto_swipe_interval")
    val autoSwipeInterval: Long,
    @c_2("plugins")
    val plugins: PluginsDto,
    @c_2("entries")
    val pages: List<PageResponseDTO>
)
