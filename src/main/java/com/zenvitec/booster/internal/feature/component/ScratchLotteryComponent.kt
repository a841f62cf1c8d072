/*
 * Models a scratch-lottery campaign component and maps state strings onto its two states.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class ScratchLotteryComponent(
    val resultText: String,
    val state: State,
    val scratchable: Boolean,
    val doneUrl: String,
    val unScratchableUrl: String
) : CampaignComponent {
    enum class State {
        IDLE,
        DONE
    }
}

/**
 * Only "done" maps to DONE; "idle" and any other string give IDLE.
 */
internal fun String.toScratchLotteryState() = when (this) {
    "idle" -> ScratchLotteryComponent.State.IDLE
    "done" -> ScratchLotteryComponent.State.DONE
    else -> ScratchLotteryComponent.State.IDLE
}
