/*
 * Turns campaign page JSON into the domain CampaignDetails. Gson first fills
 * CampaignPageResponseDto and leaves component as raw JSON. toModel then picks the page kind from
 * type and deprecated, and decodes component a second time into the nested DTO for that kind; that
 * DTO's own toModel builds the domain object. Nested DTOs turn absent optional values into
 * defaults or nulls and map state strings onto enums with fallbacks, while absent required blocks
 * throw IllegalArgumentException. One shared Gson in the private companion does every second-stage
 * decode.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import io.reactivex.Single

/**
 * A campaign page: {"id", "type", "toolbar", "deprecated", "component"}. The type names are those
 * of CampaignType ("attendance", "attendance_v2", "referral", "stamp", "opt_in_marketing",
 * "result") and of ModularCampaignType ("roulette", "scratch_lottery", "web", "unspecified"); the
 * shape of "component" follows the type (the nested DTOs below, snake_case names of the domain
 * fields). A page flagged "deprecated" maps to CampaignType.Deprecated, an unknown type to
 * CampaignType.Unknown. A modular page's components and dialogs each carry their own "type".
 */
internal data class CampaignPageResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("toolbar") val toolbar: ToolbarResponseDto?,
    @SerializedName("deprecated") val deprecated: Boolean?,
    @SerializedName("component") val component: JsonElement?,
) {
    /**
     * Defers the whole mapping until subscription. An IllegalArgumentException from a missing
     * component or a bad date then reaches the subscriber as onError instead of being thrown to
     * the caller.
     */
    fun toSingleModel(): Single<CampaignDetails> = Single.fromCallable { toModel() }

    /**
     * Maps eagerly, so any decoding failure is thrown from this call.
     */
    fun toModel() = CampaignDetails(id, toCampaignType(), toolbar?.toModel())

    /**
     * The checks run in a fixed order. Example: {"type":"stamp","deprecated":true} returns
     * Deprecated("stamp") without reading component. With deprecated false or absent, the same
     * page goes on, and if no ModularCampaignType has the value "stamp" it decodes component as
     * StampResponseDto. It throws "missing component" if component is absent or JSON null.
     */
    private fun toCampaignType(): CampaignType {
        // Only an explicit true counts; null and false fall through, and a deprecated page's
        // component is never decoded.
        if (deprecated == true) return CampaignType.Deprecated(type)
        // Modular values are matched exactly and case-sensitively, and before the fixed types, so
        // a type string that is both is read as modular.
        val modularType = CampaignType.ModularCampaignType.values().firstOrNull { it.value == type }
        if (modularType != null) {
            // Every modular kind shares one component shape, ModularPageResponseDto; which kind it
            // is travels separately as modularType.
            return CampaignType.Modular(modularType, component.decode<ModularPageResponseDto>().toModel())
        }
        // Each fixed type decodes component into its own DTO. A type that matches none of them
        // becomes Unknown without touching component, so an unexpected page does not fail.
        return when (type) {
            "attendance" -> CampaignType.Attendance(component.decode<AttendanceResponseDto>().toModel())
            "attendance_v2" -> CampaignType.AttendanceV2(component.decode<AttendanceV2ResponseDto>().toModel())
            "referral" -> CampaignType.Referral(component.decode<ReferralResponseDto>().toModel())
            "stamp" -> CampaignType.Stamp(component.decode<StampResponseDto>().toModel())
            "opt_in_marketing" -> CampaignType.OptInMarketing(component.decode<OptInMarketingResponseDto>().toModel())
            "result" -> CampaignType.Result(component.decode<ResultResponseDto>().toModel())
            else -> CampaignType.Unknown
        }
    }

    data class ToolbarResponseDto(
        @SerializedName("text") val text: String,
        @SerializedName("sharing") val sharing: SharingResponseDto?,
    ) {
        /**
         * The sharing block is optional; when present, its type and content are copied into a
         * SharingComponent as they are.
         */
        fun toModel() = ToolbarComponent(text, sharing?.let { SharingComponent(it.type, it.content) })
    }

    data class SharingResponseDto(
        @SerializedName("type") val type: String,
        @SerializedName("content") val content: String,
    )

    data class CampaignInfoResponseDto(
        @SerializedName("first_title") val firstTitle: String,
        @SerializedName("second_title") val secondTitle: String,
        @SerializedName("guide_message") val guideMessage: String,
    ) {
        fun toModel() = CampaignInfo(firstTitle, secondTitle, guideMessage)
    }

    data class CampaignActionResponseDto(
        @SerializedName("text") val text: String,
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("action_url") val actionUrl: String,
        @SerializedName("status_message") val statusMessage: String?,
        @SerializedName("visibility") val visibility: Boolean?,
    ) {
        /**
         * statusMessage defaults to an empty string. visibility treats absence as visible: null or
         * true gives true, and only false gives false.
         */
        fun toModel() = CampaignAction(text, enable, actionUrl, statusMessage.orEmpty(), visibility != false)
    }

    data class NoticeResponseDto(
        @SerializedName("items") val items: List<String>,
    ) {
        fun toModel() = Notice(items)
    }

    data class CampaignRewardMessageResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel() = CampaignRewardMessage(title, description, buttonText)
    }

    /** Dates are "yyyy-MM-dd"; the grid shows the month of today. */
    data class CalendarResponseDto(
        @SerializedName("today") val today: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("description") val description: CalendarDescriptionResponseDto,
        @SerializedName("first_highlighted_dates") val firstHighlightedDates: List<String>?,
        @SerializedName("second_highlighted_dates") val secondHighlightedDates: List<String>?,
        @SerializedName("highlight_icon_url") val highlightIconUrl: String?,
        @SerializedName("special_reward_dates") val specialRewardDates: List<SpecialRewardDateResponseDto>?,
    ) {
        fun toModel(): Calendar {
            // today is parsed once and reused for the month and year passed at the end.
            val todayDate = date(today)
            // Absent highlighted-date lists become empty lists, while an absent endDate or
            // specialRewardDates stays null. Every date that is present goes through date() and
            // can fail.
            return Calendar(
                todayDate,
                date(startDate),
                endDate?.let { date(it) },
                CalendarDescription(description.leadingText, description.trailingText),
                firstHighlightedDates.orEmpty().map { date(it) },
                secondHighlightedDates.orEmpty().map { date(it) },
                highlightIconUrl,
                specialRewardDates?.map { SpecialRewardDate(date(it.date), it.iconUrl, it.label) },
                todayDate.month,
                todayDate.year,
            )
        }

        /**
         * CalendarDate.of signals a bad string with null. This turns it into an
         * IllegalArgumentException naming the text, so one malformed date fails the whole page.
         */
        private fun date(text: String) = CalendarDate.of(text) ?: throw IllegalArgumentException("not a date: $text")
    }

    data class CalendarDescriptionResponseDto(
        @SerializedName("leading_text") val leadingText: String,
        @SerializedName("trailing_text") val trailingText: String,
    )

    data class SpecialRewardDateResponseDto(
        @SerializedName("date") val date: String,
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("label") val label: String,
    )

    data class AttendanceResponseDto(
        @SerializedName("campaign_info") val campaignInfo: CampaignInfoResponseDto,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("action") val action: CampaignActionResponseDto,
        @SerializedName("calendar") val calendar: CalendarResponseDto?,
        @SerializedName("notice") val notice: NoticeResponseDto?,
        @SerializedName("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
    ) {
        /**
         * Only campaign_info and action must be present. Each optional block becomes null when
         * absent and is otherwise mapped by its own toModel.
         */
        fun toModel() = AttendanceCampaignComponent(
            campaignInfo.toModel(), imageUrl, action.toModel(), calendar?.toModel(), notice?.toModel(), rewardMessage?.toModel(),
        )
    }

    data class AttendanceV2ResponseDto(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("action") val action: CampaignActionResponseDto,
        @SerializedName("calendar") val calendar: CalendarResponseDto,
        @SerializedName("notice") val notice: NoticeResponseDto,
        @SerializedName("secret_reward") val secretReward: JsonElement?,
        @SerializedName("bottom_sheet") val bottomSheet: JsonElement?,
        @SerializedName("image_banner") val imageBanner: JsonElement?,
        @SerializedName("sharing_button") val sharingButton: SharingButtonResponseDto?,
        @SerializedName("ribbon_banners") val ribbonBanners: List<JsonObject>?,
    ) {
        /**
         * calendar and notice are required here, unlike in AttendanceResponseDto. Optional raw
         * blocks go through orNull() first, so an absent block and an explicit JSON null both give
         * null instead of the "missing component" error that decode would throw. isColorFilled
         * counts as filled only when it is true. Each ribbon banner object is decoded on its own,
         * and an absent list stays null rather than becoming empty.
         */
        fun toModel() = AttendanceCampaignComponentV2(
            imageUrl,
            action.toModel(),
            calendar.toModel(),
            notice.toModel(),
            secretReward.orNull()?.decode<SecretRewardResponseDto>()?.toModel(),
            bottomSheet.orNull()?.decode<BottomSheetResponseDto>()?.toModel(),
            imageBanner.orNull()?.decode<ImageBannerResponseDto>()?.toModel(),
            sharingButton?.let { SharingButtonComponent(it.buttonText, it.shareMessage, it.isColorFilled == true) },
            ribbonBanners?.map { it.decode<RibbonBannerResponseDto>().toModel() },
        )
    }

    data class SharingButtonResponseDto(
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("share_message") val shareMessage: String,
        @SerializedName("is_color_filled") val isColorFilled: Boolean?,
    )

    data class ReferralResponseDto(
        @SerializedName("campaign_info") val campaignInfo: CampaignInfoResponseDto,
        @SerializedName("referral") val referral: CampaignReferralResponseDto,
        @SerializedName("notice") val notice: NoticeResponseDto?,
        @SerializedName("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
    ) {
        /**
         * The referral block is required; notice and reward message are optional.
         */
        fun toModel() = ReferralCampaignComponent(campaignInfo.toModel(), referral.toModel(), notice?.toModel(), rewardMessage?.toModel())
    }

    data class CampaignReferralResponseDto(
        @SerializedName("code") val code: String,
        @SerializedName("code_description") val codeDescription: String,
        @SerializedName("copy_button_text") val copyButtonText: String,
        @SerializedName("copy_button_guide_text") val copyButtonGuideText: String,
        @SerializedName("navigate_enable") val navigateEnable: Boolean,
        @SerializedName("referral_message") val referralMessage: String,
        @SerializedName("block_navigation_message") val blockNavigationMessage: String,
        @SerializedName("verification_url") val verificationUrl: String,
        @SerializedName("authorization_url") val authorizationUrl: String,
        @SerializedName("effective_registrations") val effectiveRegistrations: Int,
        @SerializedName("max_registered") val maxRegistered: Int?,
    ) {
        /**
         * The verification and authorization URLs are grouped into one Referral value, and
         * maxRegistered stays null when absent.
         */
        fun toModel() = CampaignReferral(
            code, codeDescription, copyButtonText, copyButtonGuideText, navigateEnable, referralMessage,
            blockNavigationMessage, Referral(verificationUrl, authorizationUrl), effectiveRegistrations, maxRegistered,
        )
    }

    /** components lists the sections in order: "information", "stamp", "main_image", "sub_image", "notice". */
    data class StampResponseDto(
        @SerializedName("campaign_info") val campaignInfo: CampaignInfoResponseDto?,
        @SerializedName("main_image_url") val mainImageUrl: String?,
        @SerializedName("sub_image_url") val subImageUrl: String?,
        @SerializedName("missions") val missions: List<MissionResponseDto>,
        @SerializedName("column_count") val columnCount: Int,
        @SerializedName("notice") val notice: NoticeResponseDto?,
        @SerializedName("components") val components: List<String>,
        @SerializedName("participated") val participated: Boolean?,
        @SerializedName("participate_url") val participateUrl: String?,
        @SerializedName("participate_button_text") val participateButtonText: String?,
    ) {
        /**
         * Section names are matched to Component constants ignoring case. An unmatched name
         * becomes Component.UNKNOWN instead of failing, so the result keeps the same length and
         * order as components.
         */
        fun toModel() = StampCampaignComponent(
            campaignInfo?.toModel(),
            mainImageUrl,
            subImageUrl,
            missions.map { StampCampaignComponent.Mission(it.id, it.name, it.iconUrl) },
            columnCount,
            notice?.toModel(),
            components.map { name -> Component.values().firstOrNull { it.name.equals(name, true) } ?: Component.UNKNOWN },
            participated,
            participateUrl,
            participateButtonText,
        )
    }

    data class MissionResponseDto(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("icon_url") val iconUrl: String,
    )

    data class OptInMarketingResponseDto(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("action") val action: CampaignActionResponseDto,
        @SerializedName("notice") val notice: NoticeResponseDto?,
    ) {
        fun toModel() = OptInMarketingCampaignComponent(imageUrl, action.toModel(), notice?.toModel())
    }

    data class ResultResponseDto(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("body") val body: String,
        @SerializedName("notice") val notice: NoticeResponseDto?,
        @SerializedName("pop_up") val popUp: PopUpResponseDto?,
        @SerializedName("label") val label: String,
        @SerializedName("name") val name: String,
    ) {
        fun toModel() = CampaignResultComponent(imageUrl, body, notice?.toModel(), popUp?.toModel(), label, name)
    }

    data class PopUpResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel() = PopUpComponent(title, label, imageUrl, buttonText)
    }

    /**
     * Component types: "image", "image_banner", "page_entry", "boxed_information",
     * "boxed_information_list", "roulette", "scratch_lottery", "transparent_button", "web",
     * "blank", "campaign_info", "notice", "action", "secret_reward"; any other is
     * UnknownCampaignComponent. Dialog types: "pop_up", "toast", "reward_message".
     */
    data class ModularPageResponseDto(
        @SerializedName("components") val components: List<JsonObject>?,
        @SerializedName("dialogs") val dialogs: List<JsonObject>?,
    ) {
        /**
         * Absent lists become empty. Components keep one entry per input object, with
         * UnknownCampaignComponent for unrecognised types. Dialogs of unknown type are dropped by
         * mapNotNull, so the dialog list can be shorter than its input.
         */
        fun toModel() = ModularPageComponent(
            components.orEmpty().map { it.toComponent() },
            dialogs.orEmpty().mapNotNull { it.toDialog() },
        )

        /**
         * Dispatch is on the object's own "type" string, and a missing type goes to the fallback.
         * Simple kinds read their fields directly, so a missing required key such as url throws a
         * NullPointerException, which toSingleModel delivers as onError. An image with no style
         * gets an empty string before toSizeStyle.
         */
        private fun JsonObject.toComponent(): CampaignComponent = when (get("type")?.asString) {
            "image" -> ImageComponent(get("url").asString, get("style")?.asString.orEmpty().toSizeStyle())
            "image_banner" -> decode<ImageBannerResponseDto>().toModel()
            "page_entry" -> decode<PageEntryResponseDto>().toModel()
            "boxed_information" -> decode<BoxedInformationResponseDto>().toModel()
            "boxed_information_list" -> decode<BoxedInformationListResponseDto>().toModel()
            "roulette" -> decode<RouletteResponseDto>().toModel()
            "scratch_lottery" -> decode<ScratchLotteryResponseDto>().toModel()
            "transparent_button" -> TransparentButtonComponent(get("action_url").asString, get("text").asString)
            "web" -> WebComponent(get("url").asString, get("width").asString, get("height").asString)
            "blank" -> BlankComponent(get("height").asInt)
            "campaign_info" -> decode<CampaignInfoResponseDto>().toModel()
            "notice" -> decode<NoticeResponseDto>().toModel()
            "action" -> decode<CampaignActionResponseDto>().toModel()
            "secret_reward" -> decode<SecretRewardResponseDto>().toModel()
            else -> UnknownCampaignComponent.INSTANCE
        }

        /**
         * Only pop_up, toast and reward_message make dialogs. Any other type, or none, returns
         * null so that the caller drops it.
         */
        private fun JsonObject.toDialog(): DialogComponent? = when (get("type")?.asString) {
            "pop_up" -> decode<PopUpResponseDto>().toModel()
            "toast" -> ToastComponent(get("text").asString, get("color").asString)
            "reward_message" -> decode<CampaignRewardMessageResponseDto>().toModel()
            else -> null
        }
    }

    data class ImageBannerResponseDto(
        @SerializedName("items") val items: List<ImageBannerItemResponseDto>,
    ) {
        /**
         * A banner without a destination gets an empty map, so every ImageBanner carries a map.
         */
        fun toModel() = ImageBannerComponent(items.map { ImageBannerComponent.ImageBanner(it.imageUrl, it.destination.orEmpty()) })
    }

    /** An image that opens its destination: keys "deeplink", "campaignId" or "destination". */
    data class ImageBannerItemResponseDto(
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("destination") val destination: Map<String, String>?,
    )

    data class PageEntryResponseDto(
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String?,
        @SerializedName("campaign_id") val campaignId: String?,
        @SerializedName("deep_link") val deepLink: String?,
        @SerializedName("destination") val destination: String?,
    ) {
        /**
         * Every optional string becomes an empty string, so PageEntryViewComponent never receives
         * null for label, campaign id, deep link or destination.
         */
        fun toModel() = PageEntryViewComponent(iconUrl, title, label.orEmpty(), campaignId.orEmpty(), deepLink.orEmpty(), destination.orEmpty())
    }

    data class BoxedInformationResponseDto(
        @SerializedName("left_text") val leftText: String,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("right_text") val rightText: String,
        @SerializedName("right_denominator_text") val rightDenominatorText: String?,
    ) {
        fun toModel() = BoxedInformationComponent(leftText, imageUrl, rightText, rightDenominatorText)
    }

    data class BoxedInformationListResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("items") val items: List<BoxedInformationResponseDto>,
    ) {
        /**
         * Each item is mapped with BoxedInformationResponseDto.toModel, and the list keeps its
         * order.
         */
        fun toModel() = BoxedInformationListComponent(title, items.map { it.toModel() })
    }

    /** state is "idle", "running" or "done"; a running roulette stops at result_index. */
    data class RouletteResponseDto(
        @SerializedName("items") val items: List<RouletteComponent.RouletteItem>,
        @SerializedName("state") val state: String?,
        @SerializedName("result_index") val resultIndex: Int?,
        @SerializedName("done_url") val doneUrl: String?,
    ) {
        /**
         * items are used as decoded. state is matched to State names ignoring case, and a missing
         * or unmatched state falls back to IDLE. resultIndex and doneUrl pass through and may be
         * null.
         */
        fun toModel() = RouletteComponent(
            items,
            RouletteComponent.State.values().firstOrNull { it.name.equals(state, true) } ?: RouletteComponent.State.IDLE,
            resultIndex,
            doneUrl,
        )
    }

    data class ScratchLotteryResponseDto(
        @SerializedName("result_text") val resultText: String,
        @SerializedName("state") val state: String?,
        @SerializedName("scratchable") val scratchable: Boolean,
        @SerializedName("done_url") val doneUrl: String,
        @SerializedName("un_scratchable_url") val unScratchableUrl: String,
    ) {
        /**
         * A missing state reaches toScratchLotteryState as an empty string rather than null.
         */
        fun toModel() = ScratchLotteryComponent(resultText, state.orEmpty().toScratchLotteryState(), scratchable, doneUrl, unScratchableUrl)
    }

    /** Two cards (left, right); state is "disabled", "enabled" or "rewarded". */
    data class SecretRewardResponseDto(
        @SerializedName("items") val items: List<SecretRewardItemResponseDto>,
    ) {
        /**
         * Items keep their order; each item's state is mapped in
         * SecretRewardItemResponseDto.toModel.
         */
        fun toModel() = SecretRewardComponent(items.map { it.toModel() })
    }

    data class SecretRewardItemResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("state") val state: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("action_url") val actionUrl: String,
        @SerializedName("attendance") val attendance: Int,
    ) {
        /**
         * state is matched to State names ignoring case, and an unmatched value falls back to
         * Disabled rather than failing.
         */
        fun toModel() = SecretRewardComponent.Item(
            title,
            imageUrl,
            SecretRewardComponent.State.values().firstOrNull { it.name.equals(state, true) } ?: SecretRewardComponent.State.Disabled,
            buttonText,
            actionUrl,
            attendance,
        )
    }

    data class BottomSheetResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("destination") val destination: Map<String, String>?,
    ) {
        /**
         * A missing destination becomes an empty map.
         */
        fun toModel() = BottomSheetComponent(title, imageUrl, buttonText, destination.orEmpty())
    }

    data class RibbonBannerResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("destination") val destination: Map<String, String>?,
    ) {
        /**
         * As in BottomSheetResponseDto, a missing destination becomes an empty map.
         */
        fun toModel() = RibbonBannerComponent(title, buttonText, destination.orEmpty())
    }

    private companion object {
        /**
         * Gson instances may be used from several threads, so one instance serves every decode.
         */
        val gson = Gson()

        /**
         * Treats an explicit JSON null like an absent value, and unlike decode it does not throw.
         */
        fun JsonElement?.orNull() = this?.takeUnless { it.isJsonNull }

        /**
         * The reified T supplies the class Gson decodes into, which is why the function is inline.
         * An absent element or JSON null throws IllegalArgumentException("missing component").
         * This applies to every required block decoded this way, not only the page's component.
         */
        inline fun <reified T> JsonElement?.decode(): T =
            gson.fromJson(this?.takeUnless { it.isJsonNull } ?: throw IllegalArgumentException("missing component"), T::class.java)
    }
}
