/*
 * Holds a user's point amount with its unit label, description and icon URL.
 */
package com.zenvitec.booster.internal.feature.point.domain

data class Point(
    val amount: Int,
    val unit: String,
    val description: String,
    val iconUrl: String
) {
    companion object {
        const val DEFAULT_POINT_UNIT = ""
    }
}
