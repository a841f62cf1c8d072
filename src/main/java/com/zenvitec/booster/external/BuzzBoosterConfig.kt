package com.zenvitec.booster.external

/**
 * What the host app passes to [BuzzBooster.init]: its app key and, optionally, its unit id.
 */
data class BuzzBoosterConfig @JvmOverloads constructor(
    val appKey: String,
    val unitId: String? = null,
)
