/*
 * Empty subtype of CampaignComponent that adds no members of its own.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model;

public interface DialogComponent extends CampaignComponent {

}
