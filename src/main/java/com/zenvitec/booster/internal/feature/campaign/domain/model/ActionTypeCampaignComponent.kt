/*
 * Lets code read the action of any component of this kind without knowing its concrete subclass.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * A component that carries an action; action must never be null.
 */
abstract class ActionTypeCampaignComponent : CampaignComponent {

    abstract val action: CampaignAction
}
