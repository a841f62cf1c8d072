package com.zenvitec.booster.internal.feature.campaign.domain.model;

import org.jetbrains.annotations.NotNull;

/**
 * A component that carries an action; getAction must never return null.
 */
public abstract class ActionTypeCampaignComponent implements CampaignComponent {

	public abstract @NotNull CampaignAction getAction();
}
