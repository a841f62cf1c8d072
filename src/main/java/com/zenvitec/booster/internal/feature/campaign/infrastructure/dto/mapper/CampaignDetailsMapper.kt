/*
 * Drops a string's first character, so "#ab" becomes "ab"; an empty string comes back unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

internal fun String.removeFirstCharacter(): String {
    return if (this.isEmpty()) {
        this
    } else {
        this.substring(1, this.length)
    }
}
