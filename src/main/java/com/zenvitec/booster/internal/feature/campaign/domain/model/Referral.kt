/*
 * Holds a referral's verification and authorization URLs; Parcelable, so it fits Android bundles.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Referral(
    val verificationUrl: String,
    val authorizationUrl: String,
) : Parcelable
