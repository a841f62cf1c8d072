/*
 * A page pairs an id with one destination: a deep-link URL, a campaign id, or Unknown.
 */
package com.zenvitec.booster.internal.feature.page.domain

data class Page(
    val id: String,
    val destination: Destination
) {
    sealed class Destination {
        data class DeepLink(val url: String): Destination()
        data class Campaign(val campaignId: String): Destination()
        object Unknown: Destination()
    }
}
