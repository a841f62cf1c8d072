package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails;

import io.reactivex.u_2;

import org.jetbrains.annotations.NotNull;

public interface CampaignActionService {

	/**
	 * campaignId and token must both be non-null; the result carries CampaignDetails.
	 */
	@NotNull
	u_2<CampaignDetails> participate(@NotNull String campaignId, @NotNull String token);
}
