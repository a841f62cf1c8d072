/*
 * A static facade that only opens the campaign and home screens while a user-scoped instance
 * exists. init creates that instance under a lock and injects it from the given user component,
 * and destroy sets it back to null. Each show method first starts an error screen when there is no
 * instance, then opens the requested activity only when there is one, so at most one of the two
 * starts. The opt-in listener is a separate static slot that the host sets and removes, and init
 * and destroy never touch it.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.ui.ErrorActivity

/**
 * Static entry point for showing [BuzzBooster] campaigns.
 */
@UserScope
class BuzzBoosterCampaign {

    internal companion object {

        /**
         * Volatile so that the instance written by init, or the null written by destroy, is seen
         * by threads that later call the show methods.
         */
        @Volatile
        private var instance: BuzzBoosterCampaign? = null

        /**
         * Held in the companion, so it survives destroy and a later init until it is removed
         * explicitly.
         */
        internal var optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener? =
            null

        @JvmStatic
        internal fun init(userComponent: UserComponent) {
            // Locking on the companion makes concurrent init calls create and inject one after
            // another, and the last call's instance is the one kept.
            synchronized(this) {
                instance = BuzzBoosterCampaign()
                // The !! is needed because instance is a mutable property, even though it was
                // assigned on the line above.
                userComponent.inject(instance!!)
            }
        }

        @JvmStatic
        internal fun destroy() {
            instance = null
        }

        /**
         * Does nothing when an instance exists, and otherwise opens ErrorActivity with the
         * campaign title and the login-needed message.
         */
        private fun showErrorIfNotInitialized(activity: Activity) {
            if (instance == null) {
                ErrorActivity.startActivity(
                    activity,
                    activity.getString(R.string.bst_campaign_title),
                    activity.getString(R.string.bst_login_needed)
                )
            }
        }

        /**
         * Opens activity of a campaign which satisfies some conditions
         */
        @JvmStatic
        fun showCampaign(activity: Activity, campaignType: CampaignType) {
            // Before init or after destroy, this opens the error screen and the null check below
            // skips CampaignActivity.
            showErrorIfNotInitialized(activity)

            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignType)
            }
        }

        /**
         * Opens a target campaign detail activity using [campaignId]
         */
        @JvmStatic
        fun showCampaign(activity: Activity, campaignId: String) {
            showErrorIfNotInitialized(activity)

            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignId)
            }
        }

        /**
         * Opens BuzzBooster home activity
         */
        @JvmStatic
        fun showHome(activity: Activity) {
            showErrorIfNotInitialized(activity)

            if (instance != null) {
                HomeActivity.startActivity(activity)
            }
        }

        /**
         * Removes a callbackListener if your campaign type is OptInMarketingCampaign
         */
        @JvmStatic
        fun removeOptInMarketingCampaignMoveButtonClickListener() {
            optInMarketingCampaignMoveButtonClickListener = null
        }

        /**
         * Assign a callbackListener in order to redirect user to existing OptInMarketing campaign
         */
        @JvmStatic
        fun setOptInMarketingCampaignMoveButtonClickListener(
            optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener
        ) {
            this.optInMarketingCampaignMoveButtonClickListener =
                optInMarketingCampaignMoveButtonClickListener
        }
    }
}
