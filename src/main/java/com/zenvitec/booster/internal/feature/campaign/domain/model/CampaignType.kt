/*
 * Models each campaign kind as a sealed variant that carries its page component and a string name,
 * so callers can branch exhaustively on the variant and read the name without looking at the
 * payload.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal sealed class CampaignType(open val name: String) {

    data class Attendance(
        val component: AttendanceCampaignComponent,
    ) : CampaignType("attendance")

    data class AttendanceV2(
        val component: AttendanceCampaignComponentV2,
    ) : CampaignType("attendance_v2")

    data class Referral(
        val component: ReferralCampaignComponent,
    ) : CampaignType("referral")

    data class Stamp(
        val component: StampCampaignComponent,
    ) : CampaignType("stamp")

    data class OptInMarketing(
        val component: OptInMarketingCampaignComponent
    ) : CampaignType("opt_in_marketing")

    /**
     * The name is taken from the enum value, so a roulette campaign is named "roulette" rather
     * than a fixed tag.
     */
    data class Modular(
        val modularCampaignType: ModularCampaignType,
        val component: ModularPageComponent,
    ) : CampaignType(modularCampaignType.value)

    data class Result(
        val component: CampaignResultComponent,
    ) : CampaignType("result")

    /**
     * Keeps the raw type inside its name, e.g. type "coupon" gives "deprecated(coupon)".
     */
    data class Deprecated(val type: String) : CampaignType("deprecated($type)")

    object Unknown : CampaignType("unknown")

    enum class ModularCampaignType(val value: String) {
        Roulette("roulette"),
        ScratchLottery("scratch_lottery"),
        Web("web"),
        Unspecified("unspecified"),
    }
}
