/*
 * CampaignComponent with a private constructor, so INSTANCE is its only object and identity checks
 * against it hold.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model;

import org.jetbrains.annotations.NotNull;

public final class UnknownCampaignComponent implements CampaignComponent {

	public final static @NotNull UnknownCampaignComponent INSTANCE = new UnknownCampaignComponent();

	private UnknownCampaignComponent() {

	}
}
