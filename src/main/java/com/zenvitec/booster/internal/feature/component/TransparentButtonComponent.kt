/*
 * Supplies a transparent button's label and the URL its tap asks the listener to fetch.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class TransparentButtonComponent(
    val actionUrl: String,
    val text: String,
) : CampaignComponent
