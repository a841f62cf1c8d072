/*
 * Single-method callback that receives the Activity in which the move button was clicked.
 */
package com.zenvitec.booster.external.campaign

import android.app.Activity

/** Called when the move button of an opt-in marketing campaign is clicked. */
fun interface OptInMarketingCampaignMoveButtonClickListener {
    fun onClick(activity: Activity)
}
