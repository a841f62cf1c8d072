package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CampaignActionService {

	/**
	 * url and userId must both be non-null; the result carries CampaignDetails.
	 */
	@NotNull
	Single<CampaignDetails> participate(@NotNull String url, @NotNull String userId);
}
