/*
 * Receives a tapped in-app message's campaign id, deep link and destination.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

internal interface InAppMessageClickListener {
    fun onClick(campaignId: String, deepLink: String, destination: String)
}
