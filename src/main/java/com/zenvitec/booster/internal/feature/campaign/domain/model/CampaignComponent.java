/*
 * Empty marker type; DialogComponent and UnknownCampaignComponent both implement it.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model;

public interface CampaignComponent {

}
