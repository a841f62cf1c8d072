/*
 * Finishes the activity it is bound to when a finish broadcast matches that activity. A tag match
 * always finishes it. A campaign-id match finishes it only if the activity is a CampaignActivity
 * and did not send the broadcast itself.
 */
package com.zenvitec.booster.internal.library.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import java.io.Serializable

internal class ActivityFinishBroadcastReceiver(
    private val activity: DestroyableAppCompatActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // On API 33 and later the typed overload is used; older versions fall back to the
        // deprecated untyped call.
        val target: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(FINISH_ACTIVITY_TARGET_KEY, BuzzBoosterActivityTag::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(FINISH_ACTIVITY_TARGET_KEY)
        }

        if (target != null) {
            // Tag matching runs before the sender check, so even the broadcasting activity
            // finishes on a tag match.
            if (activity.buzzBoosterActivityTag == target) activity.finish()
        }

        // A missing extra reads as 0, and a null intent gives null; neither matches a real hash,
        // so processing continues.
        val broadcastingActivityHash = intent?.getIntExtra(BROADCASTING_ACTIVITY_HASH, 0)
        // This return skips only the campaign-id check, which keeps a campaign screen that sent
        // the broadcast from closing itself.
        if (activity.hashCode() == broadcastingActivityHash) return

        intent?.getStringExtra(FINISH_CAMPAIGN_ID_KEY)?.let { campaignId ->
            if (activity is CampaignActivity && activity.buzzBoosterCampaignId == campaignId) {
                activity.finish()
            }
        }
    }

    companion object {
        const val FINISH_ACTIVITY_TARGET_KEY = "BUZZ_BOOSTER_ACTIVITY"
        const val FINISH_CAMPAIGN_ID_KEY = "BUZZ_BOOSTER_CAMPAIGN_ID"
        const val FINISH_ACTIVITY_ACTION = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        const val BROADCASTING_ACTIVITY_HASH = "BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH"
    }
}
