/*
 * Declares the entry points of the scoped injection graph. Two methods return builders for child
 * components, one for user data and one for BI events. Each inject method takes an object that
 * already exists and has its dependencies filled in. A Builder collects the application Context
 * and three qualified Strings, then build produces the graph. The graph must be built before any
 * inject method can run or any child builder can be fetched.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.library.network.di.AppKey;
import com.zenvitec.booster.internal.library.network.di.BaseUrl;
import com.zenvitec.booster.internal.library.network.di.UnitId;

import org.jetbrains.annotations.NotNull;

@BuzzBoosterScope
public interface BuzzBoosterComponent {
  /**
   * Returns a builder rather than a finished child component, so the caller supplies the child's
   * own inputs and then calls its build.
   */
  @NotNull
  UserComponent.Builder userComponent();

  @NotNull
  BoosterBIComponent.Builder biComponent();

  /**
   * The entry object gets its fields from the graph through this method, not by asking the graph
   * for a new instance.
   */
  void inject(@NotNull BuzzBooster buzzBooster);

  /**
   * The Android framework or layout inflation creates views, dialogs and activities, not this
   * graph, so each one is passed in here after construction to get its dependencies.
   */
  void inject(@NotNull ImageComponentView imageComponentView);

  void inject(@NotNull ImageBanners imageBanners);

  void inject(@NotNull AttendanceCampaignView attendanceCampaignView);

  void inject(@NotNull AttendanceV2CampaignView attendanceV2CampaignView);

  void inject(@NotNull OptInMarketingCampaignView optInMarketingCampaignView);

  void inject(@NotNull StampCampaignView stampCampaignView);

  void inject(@NotNull PageEntryView pageEntryView);

  void inject(@NotNull PopUpDialog popUpDialog);

  void inject(@NotNull CampaignResultView campaignResultView);

  void inject(@NotNull BottomSheetDialog bottomSheetDialog);

  void inject(@NotNull CalendarCell calendarCell);

  void inject(@NotNull GifticonActivity gifticonActivity);

  void inject(@NotNull SecretRewardItem secretRewardItem);

  void inject(@NotNull NotificationEntryActivity notificationEntryActivity);

  void inject(@NotNull BoxedInformationView boxedInformationView);

  interface Builder {
    @NotNull
    Builder applicationContext(@NotNull Context context);
    @NotNull Builder appKey(@NotNull @AppKey String appKey);
    @NotNull Builder baseUrl(@NotNull @BaseUrl String baseUrl);
    @NotNull Builder unitId(@UnitId String unitId);
    @NotNull BuzzBoosterComponent build();
  }
}
