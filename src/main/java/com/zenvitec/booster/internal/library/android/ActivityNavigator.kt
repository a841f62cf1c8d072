/*
 * Builds and starts an Intent from a key lookup function that is queried for a deeplink, a
 * campaign id and a destination. The first non-empty value wins, in that order. getTarget reports
 * the chosen raw value as a string, getTargetIntent returns the Intent, and navigate starts it.
 * IntentMapper holds the selection rules; the outer class only adapts its calls.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class ActivityNavigator(context: Context) {
    private val intentMapper = IntentMapper(context)

    /**
     * Returns the raw deeplink, campaign id or destination chosen by the same priority, or
     * "unknown" when all three are empty.
     */
    fun getTarget(
        mapper: (String) -> String?
    ): String = intentMapper.resolveTarget { mapper(it) }

    fun getTargetIntent(
        mapper: (String) -> String?
    ): Intent? = intentMapper.toIntent { mapper(it) }

    fun navigate(
        context: Context,
        mapper: (String) -> String?,
        isOpenedFromBuzzBoosterNotification: Boolean = false
    ): Boolean {
        // Returns false both when no intent can be built and when no activity handles it; other
        // exceptions from startActivity propagate to the caller.
        return intentMapper.toIntent(mapper)?.run {
            if (isOpenedFromBuzzBoosterNotification) {
                // The flag is added only for notification entries, so target activities can tell
                // that path apart from others.
                putExtra("isBuzzBoosterNotificationEntry", true)
            }
            try {
                context.startActivity(this)
                true
            } catch (e: ActivityNotFoundException) {
                BuzzLog.e("ActivityNavigator", "navigate: ActivityNotFoundException", e)
                false
            }
        } ?: false
    }

    private class IntentMapper(private val context: Context) {
        fun toIntent(getter: (String) -> String?): Intent? {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            // Empty strings count as absent. For example, deeplink "" with campaignId "42" yields
            // the campaign intent, and a non-empty deeplink wins even when the other two keys are
            // also set.
            return when {
                !deeplink.isNullOrEmpty() -> makeDeeplinkIntent(deeplink)
                !campaignId.isNullOrEmpty() -> makeCampaignIntent(campaignId)
                !destination.isNullOrEmpty() -> makeDestinationIntent(destination)
                else -> {
                    BuzzLog.e(TAG, "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)")
                    null
                }
            }
        }

        /**
         * This repeats the priority order used in toIntent, so both must change together or the
         * reported target will differ from the started one.
         */
        fun resolveTarget(getter: (String) -> String?): String {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            return when {
                !deeplink.isNullOrEmpty() -> deeplink
                !campaignId.isNullOrEmpty() -> campaignId
                !destination.isNullOrEmpty() -> destination
                else -> {
                    BuzzLog.e(TAG, "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)")
                    "unknown"
                }
            }
        }

        private fun makeCampaignIntent(campaignId: String): Intent {
            return CampaignActivity.makeStartActivityIntent(context, campaignId)
        }

        private fun makeDeeplinkIntent(deeplink: String): Intent {
            // Uri.parse does not validate the string; when no app can open the link, the failure
            // shows up as ActivityNotFoundException in navigate.
            return Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        }

        private fun makeDestinationIntent(destination: String): Intent? {
            // "home" and "campaignList" both open HomeActivity. "inAppMessage" and any unknown
            // value return null, which makes toIntent return null and navigate return false.
            return when (destination) {
                "home" -> HomeActivity.makeStartActivityIntent(context)
                "campaignList" -> HomeActivity.makeStartActivityIntent(context)
                "pointRedemptionHistory" -> PointRedemptionHistoryActivity.makeStartActivityIntent(context)
                "gifticon" -> GifticonActivity.makeStartActivityIntent(context)
                "referral" -> ReferralActivity.makeStartActivityIntent(context)
                "inAppMessage" -> {
                    BuzzLog.e(TAG, "in-app message is not supported yet")
                    null
                }
                "externalPointExchange" -> ExternalPointExchangeActivity.makeStartActivityIntent(context)
                else -> {
                    BuzzLog.e(TAG, "cannot find intent: destination($destination)")
                    null
                }
            }
        }

        private companion object {
            private const val TAG = "IntentMapper"
        }
    }

    companion object {
        const val DEEPLINK_KEY = "deeplink"
        const val CAMPAIGN_ID_KEY = "campaignId"
        const val DESTINATION_KEY = "destination"
    }
}
