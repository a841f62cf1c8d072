/*
 * Retrofit service describing the SDK's HTTP endpoints. Each method returns an RxJava Single or
 * Completable, so no request is sent until the caller subscribes. Most paths are relative to the
 * Retrofit base URL and carry the app key as a path segment, and the user is identified by a
 * "buid" header or, for event uploads, a "Buzz-UUID" header. Three calls take their whole path
 * from a caller-supplied string through encoded path parameters, and responses are mapped into the
 * listed DTO types.
 */
package com.zenvitec.booster.internal.library.network;

import com.zenvitec.booster.internal.feature.banner.infrastructure.dto.BannerResponseDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationResultDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationResultDto;
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageItemResponseDto;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointDto;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMTokenDto;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRedemptionHistoryResponseDto;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointResponseDto;
import com.zenvitec.booster.internal.feature.reward.infrastructure.dto.MyRewardsRemoteDto;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BuzzBoosterApi {
	/**
	 * The banner, list and popup entry points share the "sdk/v1" prefix and return lists. The
	 * other app-key routes use "sdk/{appKey}" without a version segment.
	 */
	@GET("sdk/v1/{appKey}/entrypoints/banner")
	@NotNull
	Single<List<BannerResponseDto>> fetchBanners(@Path("appKey") @NotNull String appKey, @Header("buid") @NotNull String buid);

	@GET("sdk/v1/{appKey}/entrypoints/list")
	@NotNull
	Single<List<ListEntryPointDto>> fetchListEntryPoints(@Path("appKey") @NotNull String appKey, @Header("buid") @NotNull String buid);

	@GET("sdk/v1/{appKey}/entrypoints/popup")
	@NotNull
	Single<List<InAppMessageItemResponseDto>> fetchInAppMessages(@Path("appKey") @NotNull String appKey, @Header("buid") @NotNull String buid);

	/**
	 * campaignType is inserted as a single path segment and URL-encoded by Retrofit, unlike the
	 * encoded URL parameters further down.
	 */
	@GET("sdk/v1/{appKey}/campaign-type/{campaignType}")
	@NotNull
	Single<CampaignResponseDto> fetchCampaignWithType(@Path("appKey") @NotNull String appKey, @Path("campaignType") @NotNull String campaignType, @Header("buid") @NotNull String buid);

	@GET("sdk/{appKey}/campaigns/{campaignId}")
	@NotNull
	Single<CampaignResponseDto> fetchCampaign(@Path("appKey") @NotNull String appKey, @Path("campaignId") @NotNull String campaignId, @Header("buid") @NotNull String buid);

	/**
	 * The only app-key route here without a buid or UUID header, so the config depends on the app
	 * key alone.
	 */
	@GET("sdk/{appKey}/config")
	@NotNull
	Single<BuzzBoosterConfigResponseDto> fetchBuzzBoosterConfig(@Path("appKey") @NotNull String appKey);

	/**
	 * buid comes first here, unlike fetchPoint. Retrofit binds by annotation, so the order only
	 * matters to callers.
	 */
	@GET("sdk/{appKey}/my-rewards")
	@NotNull
	Single<MyRewardsRemoteDto> fetchMyRewards(@Header("buid") @NotNull String buid, @Path("appKey") @NotNull String appKey);

	@GET("sdk/{appKey}/pointsystem/my-point")
	@NotNull
	Single<PointResponseDto> fetchPoint(@Path("appKey") @NotNull String appKey, @Header("buid") @NotNull String buid);

	/**
	 * encoded = true inserts actionUrl verbatim, so slashes and query characters in it are not
	 * escaped into a single segment.
	 */
	@GET("{actionUrl}")
	@NotNull
	Single<CampaignPageResponseDto> sendCampaignAction(@Path(value = "actionUrl", encoded = true) @NotNull String actionUrl, @Header("buid") @NotNull String buid);

	/**
	 * The request DTO becomes the body. No buid header is attached to this call or to
	 * verifyReferral.
	 */
	@POST("{authorizationUrl}")
	@NotNull
	Single<ReferralAuthorizationResultDto> authorizeReferral(@Body @NotNull ReferralAuthorizationRequestDto requestDto, @Path(value = "authorizationUrl", encoded = true) @NotNull String authorizationUrl);

	@POST("{verificationUrl}")
	@NotNull
	Single<ReferralVerificationResultDto> verifyReferral(@Body @NotNull ReferralVerificationRequestDto requestDto, @Path(value = "verificationUrl", encoded = true) @NotNull String verificationUrl);

	/**
	 * page is sent as the "page" query parameter; being a primitive int, it is always present, for
	 * example "?page=0".
	 */
	@GET("sdk/{appKey}/pointsystem/point-redemption-history")
	@NotNull
	Single<List<PointRedemptionHistoryResponseDto>> fetchPointRedemptionHistories(@Path("appKey") @NotNull String appKey, @Header("buid") @NotNull String buid, @Query("page") int page);

	/**
	 * A Completable ignores the response body and reports only success or failure. The body is a
	 * raw JsonObject, so its shape is decided by the caller.
	 */
	@POST("sdk/{appKey}/event")
	@NotNull
	Completable sendEvent(@Header("Buzz-UUID") @NotNull String buzzUUID, @Body @NotNull JsonObject eventBodyDto, @Path("appKey") @NotNull String appKey);

	/**
	 * Batch counterpart of sendEvent: a JsonArray of events posted to the plural "events" path.
	 */
	@POST("sdk/{appKey}/events")
	@NotNull
	Completable sendEvents(@Header("Buzz-UUID") @NotNull String buzzUUID, @Body @NotNull JsonArray eventsBodyDto, @Path("appKey") @NotNull String appKey);

	/**
	 * Sends the FCM token for the buid user; only completion is reported.
	 */
	@POST("sdk/{appKey}/token")
	@NotNull
	Completable sendToken(@Body @NotNull FCMTokenDto tokenDto, @Header("buid") @NotNull String buid, @Path("appKey") @NotNull String appKey);

	@GET("sdk/{appKey}/gifticons")
	@NotNull
	Single<List<GifticonRemoteDto>> fetchGifticons(@Header("buid") @NotNull String buid, @Path("appKey") @NotNull String appKey);
	
	/**
	 * Posts the publish request and returns a gifticon list of the same DTO type that
	 * fetchGifticons reads.
	 */
	@POST("sdk/{appKey}/gifticons/download")
	@NotNull
	Single<List<GifticonRemoteDto>> publishGifticon(@Header("buid") @NotNull String buid, @Path("appKey") @NotNull String appKey, @Body @NotNull PublishGifticonRequestDto requestDto);
}
