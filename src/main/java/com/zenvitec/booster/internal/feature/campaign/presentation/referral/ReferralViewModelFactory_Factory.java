/*
 * Builds ReferralViewModelFactory instances for the dependency graph. The five providers are
 * stored at construction and queried only inside get(), which forwards their values to newInstance
 * and so to the ReferralViewModelFactory constructor. No instance is cached, so every get() yields
 * a new factory.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModelFactory_Factory implements Factory<ReferralViewModelFactory> {
  private final Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  private final Provider<FetchCampaign> fetchCampaignProvider;

  private final Provider<VerifyReferral> verifyReferralProvider;

  private final Provider<AuthorizeReferral> authorizeReferralProvider;

  /**
   * This is the one dependency typed only as String. Any Provider<String> compiles here, and its
   * value is passed on as the userId argument.
   */
  private final Provider<String> userIdProvider;

  public ReferralViewModelFactory_Factory(Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<FetchCampaign> fetchCampaignProvider, Provider<VerifyReferral> verifyReferralProvider,
      Provider<AuthorizeReferral> authorizeReferralProvider, Provider<String> userIdProvider) {
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.verifyReferralProvider = verifyReferralProvider;
    this.authorizeReferralProvider = authorizeReferralProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ReferralViewModelFactory get() {
    // Providers are called once per get(), left to right. An exception from any of them aborts
    // construction and propagates to the caller.
    return newInstance(fetchBrandColorThemeProvider.get(), fetchCampaignProvider.get(),
        verifyReferralProvider.get(), authorizeReferralProvider.get(), userIdProvider.get());
  }

  public static ReferralViewModelFactory_Factory create(
      Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<FetchCampaign> fetchCampaignProvider, Provider<VerifyReferral> verifyReferralProvider,
      Provider<AuthorizeReferral> authorizeReferralProvider, Provider<String> userIdProvider) {
    return new ReferralViewModelFactory_Factory(fetchBrandColorThemeProvider, fetchCampaignProvider,
        verifyReferralProvider, authorizeReferralProvider, userIdProvider);
  }

  /**
   * Constructs the view model factory from ready values. The order must mirror
   * ReferralViewModelFactory's constructor, since the arguments are forwarded positionally.
   */
  public static ReferralViewModelFactory newInstance(FetchBrandColorTheme fetchBrandColorTheme,
      FetchCampaign fetchCampaign, VerifyReferral verifyReferral,
      AuthorizeReferral authorizeReferral, String userId) {
    return new ReferralViewModelFactory(fetchBrandColorTheme, fetchCampaign, verifyReferral, authorizeReferral, userId);
  }
}
