/*
 * Holds the title, label, image URL and button text that PopUpDialog.show binds into its views.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

data class PopUpComponent(
    val title: String,
    val label: String,
    val imageUrl: String,
    val buttonText: String
) : DialogComponent
