/*
 * Declares a per-user Dagger component, made through the nested Builder by giving a user id and
 * then calling build(). Its inject methods fill the injectable fields of fragments, activities, a
 * view and a campaign object that already exist. referralComponent() returns a builder for a
 * ReferralComponent reached through this component. A component has to be built before any of its
 * inject methods can be called.
 */
package com.zenvitec.booster.internal.feature.user.di;

import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;

import org.jetbrains.annotations.NotNull;

@UserScope
public interface UserComponent {
  /**
   * Hands out a builder rather than a finished ReferralComponent, so the caller completes it
   * before use.
   */
  @NotNull
  ReferralComponent.Builder referralComponent();

  void inject(@NotNull BannerFragment fragment);

  void inject(@NotNull BuzzBoosterCampaign buzzBoosterCampaign);

  void inject(@NotNull CampaignActivity campaignActivity);

  void inject(@NotNull ReferralCampaignView referralCampaignView);

  void inject(@NotNull ExternalPointExchangeActivity externalPointExchangeActivity);

  void inject(@NotNull GifticonListFragment gifticonListFragment);

  void inject(@NotNull InAppMessageActivity inAppMessageActivity);

  void inject(@NotNull ListEntryPointFragment listEntryPointFragment);

  void inject(@NotNull PointFragment pointFragment);

  void inject(@NotNull PointRedemptionHistoryFragment pointRedemptionHistoryFragment);

  /**
   * Java picks the inject overload from the argument's declared type, so an object declared as a
   * parent type only gets that type's members.
   */
  void inject(@NotNull MyRewardsFragment myRewardsFragment);

  /**
   * userId takes the one value this builder accepts, tagged with the UserId annotation, and
   * returns the builder so calls can be chained before build().
   */
  interface Builder {
    @NotNull
    Builder userId(@UserId @NotNull String userId);

    @NotNull
    UserComponent build();
  }
}
