/*
 * Builds the SDK's object graph from a context, app key, base URL and optional unit id, exposed as
 * a root component with three kinds of child. The root holds networking, config, events, FCM
 * handling and points. A user component adds what is tied to one userId, a referral component sits
 * under a user component, and the BI component sits under the root. Scoped objects sit behind
 * DoubleCheck over a SwitchingProvider whose integer id picks a case in get(), so each is built on
 * first use and then reused by its component. Unscoped ones are built anew on every call by
 * private methods.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.external.BannerFragment_MembersInjector;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBooster_MembersInjector;
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners_Factory;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory;
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule;
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageBanners_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.ImageComponentView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PageEntryView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.PopUpDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem_MembersInjector;
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme_Factory;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventSender_Factory;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl_Factory;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons_Factory;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon_Factory;
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonRepository;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.RemoteInAppMessageDataSource_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator_Factory;
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints_Factory;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl;
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint_Factory;
import com.zenvitec.booster.internal.feature.point.domain.PointRepository;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointDataSource_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards_Factory;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource_Factory;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker_MembersInjector;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.android.ActivityNavigator_Factory;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;
import com.zenvitec.booster.internal.library.imageloader.ImageLoaderModule_Companion_ProvidesImageLoaderFactory;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager_Factory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvideHeaderBuilderFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesGsonFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesHeaderInterceptorFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesRetrofitFactory;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * BuzzBoosterComponent and its subcomponents: each scoped binding is a DoubleCheck over a
 * SwitchingProvider, each unscoped one a private method, both built on the *_Factory and
 * *_MembersInjector classes beside the bound types.
 */
public final class DaggerBuzzBoosterComponent {
  /**
   * No instances are made; the graph is reached only through builder().
   */
  private DaggerBuzzBoosterComponent() {
  }

  /**
   * Returns a fresh Builder on every call, and each build() on it yields a root with its own
   * provider caches. Two roots therefore never share an HTTP client, config repository or image
   * loader.
   */
  public static BuzzBoosterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one root. The three required setters reject null at once; unitId may
   * stay null.
   */
  private static final class Builder implements BuzzBoosterComponent.Builder {
    private Context applicationContext;

    private String appKey;

    private String baseUrl;

    private String unitId;

    @Override
    public Builder applicationContext(Context context) {
      // checkNotNull throws NullPointerException here, at the setter, so a null context fails at
      // the call that passed it rather than later in the graph.
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appKey(String appKey) {
      this.appKey = Preconditions.checkNotNull(appKey);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder unitId(String unitId) {
      // No null check: unitId is optional and reaches HeaderBuilder (case 2 of the root's
      // SwitchingProvider) as null when it was never set or was set to null.
      this.unitId = unitId;
      return this;
    }

    @Override
    public BuzzBoosterComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a required
      // setter was never called. For example, setting the context and appKey but not baseUrl
      // passes the first two checks and fails on the third.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(appKey, String.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      // Every build() makes a new root and nothing is cached here, so callers that want one graph
      // must keep the returned component.
      return new BuzzBoosterComponentImpl(applicationContext, appKey, baseUrl, unitId);
    }
  }

  /**
   * Builds the child graph for one userId. It holds the root, so the child reads the root's cached
   * API, config repository, point repository and image loader.
   */
  private static final class UserComponentBuilder implements UserComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private String userId;

    private UserComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public UserComponentBuilder userId(String userId) {
      // A null userId throws here; build() then rejects a builder whose userId() was never called,
      // with IllegalStateException.
      this.userId = Preconditions.checkNotNull(userId);
      return this;
    }

    @Override
    public UserComponent build() {
      Preconditions.checkBuilderRequirement(userId, String.class);
      // Makes a new UserComponentImpl on every build(), so two builds with the same userId still
      // hold separate campaign repositories and view model factories.
      return new UserComponentImpl(buzzBoosterComponentImpl, userId);
    }
  }

  /**
   * Has no setters: the referral graph takes both parents from
   * UserComponentImpl.referralComponent(), so its userId is that user component's.
   */
  private static final class ReferralComponentBuilder implements ReferralComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private ReferralComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ReferralComponent build() {
      return new ReferralComponentImpl(buzzBoosterComponentImpl, userComponentImpl);
    }
  }

  /**
   * Builds the BI child graph under the root; each build() starts with empty BI database, local
   * source and repository caches.
   */
  private static final class BoosterBIComponentBuilder implements BoosterBIComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private BoosterBIComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public BoosterBIComponent build() {
      return new BoosterBIComponentImpl(buzzBoosterComponentImpl);
    }
  }

  /**
   * Graph for ReferralActivity. It reads brand colours from the root, FetchCampaign and userId
   * from its user component, and keeps one ReferralService for its own lifetime.
   */
  private static final class ReferralComponentImpl implements ReferralComponent {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when the constructor hands it to SwitchingProvider.
     */
    private final ReferralComponentImpl referralComponentImpl = this;

    private Provider<ReferralService> referralServiceProvider;

    private ReferralComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userComponentImpl = userComponentImpl;
      // The first get() builds ReferralServiceImpl over the root's BuzzBoosterApi; DoubleCheck
      // returns that same object on every later get() of this component.
      this.referralServiceProvider = DoubleCheck.provider(
          new SwitchingProvider<ReferralService>(buzzBoosterComponentImpl, userComponentImpl,
              referralComponentImpl, 0));
    }

    /**
     * Unscoped, so each inject gets a new factory. VerifyReferral and AuthorizeReferral still wrap
     * one ReferralService, because both get() calls hit the same cache. FetchCampaign shares the
     * user's CampaignRepository.
     */
    private ReferralViewModelFactory referralViewModelFactory() {
      return ReferralViewModelFactory_Factory.newInstance(
          buzzBoosterComponentImpl.fetchBrandColorTheme(), userComponentImpl.fetchCampaign(),
          VerifyReferral_Factory.newInstance(referralServiceProvider.get()),
          AuthorizeReferral_Factory.newInstance(referralServiceProvider.get()),
          userComponentImpl.userId);
    }

    @Override
    public void inject(ReferralActivity activity) {
      // Only the view model factory goes into the activity; the other referral objects reach it
      // through that factory.
      ReferralActivity_MembersInjector.injectViewModelFactory(activity, referralViewModelFactory());
    }

    /**
     * One class serves every scoped binding of this component, with the id from the constructor
     * picking the case in get(). It holds all three components so that a case can read bindings at
     * any level.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final ReferralComponentImpl referralComponentImpl;

      /**
       * Fixed at construction; it matches the literal passed beside this provider's DoubleCheck.
       */
      private final int id;

      SwitchingProvider(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
          UserComponentImpl userComponentImpl, ReferralComponentImpl referralComponentImpl,
          int id) {
        this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.referralComponentImpl = referralComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists, and any other id throws AssertionError. A new scoped binding therefore
        // needs both a new id at its DoubleCheck and a matching case here.
        switch (id) {
          case 0: // com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
          // The service is built from the API alone; the userId goes only into the view model
          // factory.
          return (T) ReferralServiceImpl_Factory.newInstance(buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Graph for one user. It keeps the userId string and passes it into every view model factory it
   * builds, beside the root's shared API, config repository and image loader.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final String userId;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    /**
     * Set before the constructor body runs, so initialize() can hand it to each SwitchingProvider.
     */
    private final UserComponentImpl userComponentImpl = this;

    private Provider<CampaignRepository> campaignRepositoryProvider;

    private Provider<PointViewModelFactory> pointViewModelFactoryProvider;

    private Provider<PointRedemptionHistoryViewModelFactory> pointRedemptionHistoryViewModelFactoryProvider;

    private Provider<ListEntryPointViewModelFactory> listEntryPointViewModelFactoryProvider;

    private Provider<MyRewardsViewModelFactory> myRewardsViewModelFactoryProvider;

    private Provider<GifticonViewModelFactory> gifticonViewModelFactoryProvider;

    private UserComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        String userIdParam) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userId = userIdParam;
      // userId is assigned before initialize(). The providers made there stay idle until their
      // first get(), by which point every field they read is set.
      initialize(userIdParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String userIdParam) {
      // Scoped per user: fetchCampaign(), UpdateCampaignPageState, FetchCampaignPageState and the
      // referral component's FetchCampaign all act on this one CampaignRepository.
      this.campaignRepositoryProvider = DoubleCheck.provider(
          new SwitchingProvider<CampaignRepository>(buzzBoosterComponentImpl, userComponentImpl,
              0));
      // Ids 1 to 5 must match the cases in SwitchingProvider.get. Each view model factory is built
      // on the first fragment inject and reused by every later one for this user.
      this.pointViewModelFactoryProvider = DoubleCheck.provider(
          new SwitchingProvider<PointViewModelFactory>(buzzBoosterComponentImpl, userComponentImpl,
              1));
      this.pointRedemptionHistoryViewModelFactoryProvider = DoubleCheck.provider(
          new SwitchingProvider<PointRedemptionHistoryViewModelFactory>(buzzBoosterComponentImpl,
              userComponentImpl, 2));
      this.listEntryPointViewModelFactoryProvider = DoubleCheck.provider(
          new SwitchingProvider<ListEntryPointViewModelFactory>(buzzBoosterComponentImpl,
              userComponentImpl, 3));
      this.myRewardsViewModelFactoryProvider = DoubleCheck.provider(
          new SwitchingProvider<MyRewardsViewModelFactory>(buzzBoosterComponentImpl,
              userComponentImpl, 4));
      this.gifticonViewModelFactoryProvider = DoubleCheck.provider(
          new SwitchingProvider<GifticonViewModelFactory>(buzzBoosterComponentImpl,
              userComponentImpl, 5));
    }

    /**
     * A new FetchCampaign on every call, always over the one cached repository.
     */
    private FetchCampaign fetchCampaign() {
      return FetchCampaign_Factory.newInstance(campaignRepositoryProvider.get());
    }

    /**
     * Unscoped: each BannerFragment inject gets a new factory with its own BannerRepositoryImpl,
     * built from the shared API and appKey, plus this userId and a fresh FetchBuzzBoosterConfig.
     */
    private BannerViewModelFactory bannerViewModelFactory() {
      return BannerViewModelFactory_Factory.newInstance(
          FetchBanners_Factory.newInstance(
              BannerRepositoryImpl_Factory.newInstance(
                  buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get(),
                  buzzBoosterComponentImpl.appKey)),
          userId, buzzBoosterComponentImpl.fetchBuzzBoosterConfig());
    }

    /**
     * Unscoped factory for CampaignActivity. Its FetchCampaign and both page-state use cases reach
     * the same per-user CampaignRepository, while CampaignActionServiceImpl is new on every call
     * over the shared API.
     */
    private CampaignViewModelFactory campaignViewModelFactory() {
      return CampaignViewModelFactory_Factory.newInstance(fetchCampaign(),
          buzzBoosterComponentImpl.fetchBuzzBoosterConfig(),
          CampaignActionServiceImpl_Factory.newInstance(
              buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get()),
          userId, UpdateCampaignPageState_Factory.newInstance(campaignRepositoryProvider.get()),
          FetchCampaignPageState_Factory.newInstance(campaignRepositoryProvider.get()));
    }

    @Override
    public ReferralComponent.Builder referralComponent() {
      // Hands this user component to the referral graph, which then reads this userId and this
      // user's campaign repository.
      return new ReferralComponentBuilder(buzzBoosterComponentImpl, userComponentImpl);
    }

    @Override
    public void inject(BannerFragment fragment) {
      // Uses the injector's static setters directly, with objects built here; the image loader is
      // the root's single cached instance.
      BannerFragment_MembersInjector.injectViewModelFactory(fragment, bannerViewModelFactory());
      BannerFragment_MembersInjector.injectImageLoader(fragment, buzzBoosterComponentImpl.providesImageLoaderProvider.get());
    }

    @Override
    public void inject(BuzzBoosterCampaign buzzBoosterCampaign) {
    }

    @Override
    public void inject(CampaignActivity campaignActivity) {
      // Each activity instance gets its own unscoped factory, but all of them share the same
      // per-user repository.
      CampaignActivity_MembersInjector.injectViewModelFactory(campaignActivity, campaignViewModelFactory());
    }

    @Override
    public void inject(ReferralCampaignView referralCampaignView) {
    }

    @Override
    public void inject(ExternalPointExchangeActivity externalPointExchangeActivity) {
      // The activity receives the raw userId and a config use case, with no view model factory.
      ExternalPointExchangeActivity_MembersInjector.injectFetchBuzzBoosterConfig(
          externalPointExchangeActivity, buzzBoosterComponentImpl.fetchBuzzBoosterConfig());
      ExternalPointExchangeActivity_MembersInjector.injectUserId(externalPointExchangeActivity, userId);
    }

    @Override
    public void inject(GifticonListFragment gifticonListFragment) {
      // The gifticon factory is cached per user component, so a recreated fragment gets the same
      // factory object.
      GifticonListFragment_MembersInjector.injectViewModelFactory(gifticonListFragment, gifticonViewModelFactoryProvider.get());
      GifticonListFragment_MembersInjector.injectImageLoader(gifticonListFragment,
          buzzBoosterComponentImpl.providesImageLoaderProvider.get());
    }

    @Override
    public void inject(InAppMessageActivity inAppMessageActivity) {
      // Both objects are new for this inject: SkipInAppMessageService is built over the shared
      // preferences, and ActivityNavigator holds the application context.
      InAppMessageActivity_MembersInjector.injectSkipInAppMessageService(inAppMessageActivity,
          buzzBoosterComponentImpl.skipInAppMessageService());
      InAppMessageActivity_MembersInjector.injectActivityNavigator(inAppMessageActivity,
          buzzBoosterComponentImpl.activityNavigator());
    }

    @Override
    public void inject(ListEntryPointFragment listEntryPointFragment) {
      // ListEntryPointFragment and PointFragment follow the same pattern: a cached per-user
      // factory plus the root's image loader.
      ListEntryPointFragment_MembersInjector.injectViewModelFactory(listEntryPointFragment,
          listEntryPointViewModelFactoryProvider.get());
      ListEntryPointFragment_MembersInjector.injectImageLoader(listEntryPointFragment,
          buzzBoosterComponentImpl.providesImageLoaderProvider.get());
    }

    @Override
    public void inject(PointFragment pointFragment) {
      PointFragment_MembersInjector.injectViewModelFactory(pointFragment, pointViewModelFactoryProvider.get());
      PointFragment_MembersInjector.injectImageLoader(pointFragment, buzzBoosterComponentImpl.providesImageLoaderProvider.get());
    }

    @Override
    public void inject(PointRedemptionHistoryFragment pointRedemptionHistoryFragment) {
      // This fragment and MyRewardsFragment get only their cached factories and no image loader.
      PointRedemptionHistoryFragment_MembersInjector.injectViewModelFactory(
          pointRedemptionHistoryFragment, pointRedemptionHistoryViewModelFactoryProvider.get());
    }

    @Override
    public void inject(MyRewardsFragment myRewardsFragment) {
      MyRewardsFragment_MembersInjector.injectViewModelFactory(myRewardsFragment, myRewardsViewModelFactoryProvider.get());
    }

    /**
     * Builds the user-scoped objects by id, reading the root's API, appKey, Gson, preferences and
     * point repository, and this user's userId.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final int id;

      SwitchingProvider(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
          UserComponentImpl userComponentImpl, int id) {
        this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id runs at most once per user component, because every caller reaches it through
        // the DoubleCheck built in initialize().
        switch (id) {
          case 0: // com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
          // Pairs a remote source over the API and appKey with a local source over Gson and the
          // shared preferences. Both are made once, together with the repository.
          return (T) CampaignRepositoryImpl_Factory.newInstance(
              RemoteCampaignDataSource_Factory.newInstance(
                  buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get(),
                  buzzBoosterComponentImpl.appKey),
              LocalCampaignDataSource_Factory.newInstance(
                  buzzBoosterComponentImpl.providesGsonProvider.get(),
                  buzzBoosterComponentImpl.sharedPreferences()));

          case 1: // com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory
          // FetchPoint joins a fresh FetchBuzzBoosterConfig with the root-scoped PointRepository.
          // Every user component of one root therefore shares one point repository, although the
          // factory itself is per user.
          return (T) PointViewModelFactory_Factory.newInstance(
              FetchPoint_Factory.newInstance(buzzBoosterComponentImpl.fetchBuzzBoosterConfig(),
                  buzzBoosterComponentImpl.pointRepositoryProvider.get()),
              userComponentImpl.userId);

          case 2: // com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory
          // FetchPointUnit and FetchPointRedemptionHistories wrap the same root PointRepository;
          // the brand colour use case reads the root's config repository.
          return (T) PointRedemptionHistoryViewModelFactory_Factory.newInstance(
              FetchPointUnit_Factory.newInstance(
                  buzzBoosterComponentImpl.pointRepositoryProvider.get()),
              FetchPointRedemptionHistories_Factory.newInstance(
                  buzzBoosterComponentImpl.pointRepositoryProvider.get()),
              buzzBoosterComponentImpl.fetchBrandColorTheme(), userComponentImpl.userId);

          case 3: // com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory
          // The list repository is created inside this case, and the case runs once per user
          // component, so one ListEntryPointRepositoryImpl lives per user.
          return (T) ListEntryPointViewModelFactory_Factory.newInstance(
              FetchListEntryPoints_Factory.newInstance(
                  ListEntryPointRepositoryImpl_Factory.newInstance(
                      buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get(),
                      buzzBoosterComponentImpl.appKey)),
              userComponentImpl.userId);

          case 4: // com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory
          // MyRewardsServiceImpl is likewise made once per user component, from the shared API and
          // the appKey.
          return (T) MyRewardsViewModelFactory_Factory.newInstance(
              buzzBoosterComponentImpl.fetchBuzzBoosterConfig(),
              FetchMyRewards_Factory.newInstance(
                  MyRewardsServiceImpl_Factory.newInstance(
                      buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get(),
                      buzzBoosterComponentImpl.appKey)),
              userComponentImpl.userId);

          // The braces give gifticonRepository its own scope inside the switch. FetchGifticons and
          // PublishGifticon are then built over that single repository object.
          case 5: { // com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory
            GifticonRepository gifticonRepository = GifticonRepositoryImpl_Factory.newInstance(
                buzzBoosterComponentImpl.providesBuzzBoosterApiProvider.get(),
                buzzBoosterComponentImpl.appKey);
            return (T) GifticonViewModelFactory_Factory.newInstance(
                FetchGifticons_Factory.newInstance(gifticonRepository),
                PublishGifticon_Factory.newInstance(gifticonRepository),
                buzzBoosterComponentImpl.fetchBrandColorTheme(), userComponentImpl.userId);
          }

          // Reached only by an id that initialize() never uses; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Graph used only to inject UserEventTracker. Its database, local source and repository are
   * cached per BI component, and it takes the remote event source from the root.
   */
  private static final class BoosterBIComponentImpl implements BoosterBIComponent {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final BoosterBIComponentImpl boosterBIComponentImpl = this;

    private Provider<BIEventDatabase> providesBIEventDatabaseProvider;

    private Provider<LocalEventDataSource> providesLocalBIEventDataSourceProvider;

    private Provider<EventRepository> providesBIEventRepositoryImplProvider;

    private BoosterBIComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      // The three providers stay idle until their first get(). A get() on the repository (id 2)
      // pulls the local source (id 1), which pulls the database (id 0), so the order of assignment
      // here does not matter.
      this.providesBIEventDatabaseProvider = DoubleCheck.provider(
          new SwitchingProvider<BIEventDatabase>(buzzBoosterComponentImpl, boosterBIComponentImpl,
              0));
      this.providesLocalBIEventDataSourceProvider = DoubleCheck.provider(
          new SwitchingProvider<LocalEventDataSource>(buzzBoosterComponentImpl,
              boosterBIComponentImpl, 1));
      this.providesBIEventRepositoryImplProvider = DoubleCheck.provider(
          new SwitchingProvider<EventRepository>(buzzBoosterComponentImpl, boosterBIComponentImpl,
              2));
    }

    @Override
    public void inject(UserEventTracker userEventTracker) {
      // SendBIEvent is new on every inject, but each one wraps the same cached BI repository of
      // this component.
      UserEventTracker_MembersInjector.injectSendBIEvent(userEventTracker,
          new SendBIEvent(providesBIEventRepositoryImplProvider.get()));
    }

    /**
     * Holds the root and this BI component, so the cases can reach the application context and the
     * other BI providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

      private final BoosterBIComponentImpl boosterBIComponentImpl;

      private final int id;

      SwitchingProvider(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
          BoosterBIComponentImpl boosterBIComponentImpl, int id) {
        this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
        this.boosterBIComponentImpl = boosterBIComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id runs once per BI component, behind the DoubleCheck made in the constructor.
        switch (id) {
          case 0: // com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
          // checkNotNullFromProvides turns a null from the module method into a
          // NullPointerException here, so DoubleCheck never caches a null.
          return (T) Preconditions.checkNotNullFromProvides(
              BoosterBIModule.Companion.providesBIEventDatabase(
                  buzzBoosterComponentImpl.applicationContext));

          // The @BIEvent qualifier keeps this LocalEventDataSource and the next EventRepository
          // apart from the root's unqualified ones built on EventDatabaseImpl.
          case 1: // @BIEvent com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
          return (T) Preconditions.checkNotNullFromProvides(
              BoosterBIModule.Companion.providesLocalBIEventDataSource(
                  boosterBIComponentImpl.providesBIEventDatabaseProvider.get()));

          case 2: // @BIEvent com.zenvitec.booster.internal.feature.event.domain.EventRepository
          // The remote source is built the same way as the root's (API, appKey, UUID), so this
          // repository differs from the root's only in its local store, which is backed by
          // BIEventDatabase.
          return (T) Preconditions.checkNotNullFromProvides(
              BoosterBIModule.Companion.providesBIEventRepositoryImpl(
                  buzzBoosterComponentImpl.remoteEventDataSource(),
                  boosterBIComponentImpl.providesLocalBIEventDataSourceProvider.get()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root graph for one set of init inputs. It keeps the inputs as fields along with thirteen lazy
   * scoped providers, and every child component reads its shared objects from here.
   */
  private static final class BuzzBoosterComponentImpl implements BuzzBoosterComponent {
    private final Context applicationContext;

    private final String appKey;

    private final String baseUrl;

    private final String unitId;

    /**
     * Set before the constructor body runs, so initialize() can pass it to each SwitchingProvider.
     */
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl = this;

    private Provider<SentryLight> provideErrorTrackerProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<HeaderBuilder> provideHeaderBuilderProvider;

    private Provider<Interceptor> providesHeaderInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<BuzzBoosterApi> providesBuzzBoosterApiProvider;

    private Provider<BuzzBoosterConfigRepository> buzzBoosterConfigRepositoryProvider;

    private Provider<EventDatabaseImpl> providesEventDatabaseImplProvider;

    private Provider<EventRepository> bindsEventRepositoryProvider;

    private Provider<FCMNotificationHandler> fCMNotificationHandlerProvider;

    private Provider<ImageLoader> providesImageLoaderProvider;

    private Provider<PointRepository> pointRepositoryProvider;

    private BuzzBoosterComponentImpl(Context applicationContextParam, String appKeyParam,
        String baseUrlParam, String unitIdParam) {
      this.applicationContext = applicationContextParam;
      this.appKey = appKeyParam;
      this.baseUrl = baseUrlParam;
      this.unitId = unitIdParam;
      // The inputs are stored first. initialize() only wires up providers and reads none of the
      // inputs; the cases read them on their first get().
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each provider here runs its SwitchingProvider case on the first get() and returns that
      // object afterwards, with DoubleCheck locking so that concurrent first calls still build
      // only one. The id literal is the only link to its case, so ids 0 to 12 must stay in step
      // with get().
      this.provideErrorTrackerProvider = DoubleCheck.provider(new SwitchingProvider<SentryLight>(buzzBoosterComponentImpl, 0));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(buzzBoosterComponentImpl, 1));
      this.provideHeaderBuilderProvider = DoubleCheck.provider(new SwitchingProvider<HeaderBuilder>(buzzBoosterComponentImpl, 2));
      this.providesHeaderInterceptorProvider = DoubleCheck.provider(
          new SwitchingProvider<Interceptor>(buzzBoosterComponentImpl, 3));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(buzzBoosterComponentImpl, 4));
      // The network chain resolves on first API use. get() on the API (6) pulls Retrofit (5),
      // which pulls Gson (1) and the OkHttpClient (4); the client pulls the header interceptor
      // (3), which pulls HeaderBuilder (2). Later calls return the cached objects, so every
      // repository shares one client.
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(buzzBoosterComponentImpl, 5));
      this.providesBuzzBoosterApiProvider = DoubleCheck.provider(
          new SwitchingProvider<BuzzBoosterApi>(buzzBoosterComponentImpl, 6));
      // The config repository (7) is shared by every FetchBuzzBoosterConfig made anywhere in the
      // graph, in the root or a child.
      this.buzzBoosterConfigRepositoryProvider = DoubleCheck.provider(
          new SwitchingProvider<BuzzBoosterConfigRepository>(buzzBoosterComponentImpl, 7));
      this.providesEventDatabaseImplProvider = DoubleCheck.provider(
          new SwitchingProvider<EventDatabaseImpl>(buzzBoosterComponentImpl, 8));
      this.bindsEventRepositoryProvider = DoubleCheck.provider(
          new SwitchingProvider<EventRepository>(buzzBoosterComponentImpl, 9));
      this.fCMNotificationHandlerProvider = DoubleCheck.provider(
          new SwitchingProvider<FCMNotificationHandler>(buzzBoosterComponentImpl, 10));
      // One ImageLoader (11) per root, handed to every view, fragment and dialog injected below
      // and in the user component. One PointRepository (12) per root, shared by all user
      // components.
      this.providesImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(buzzBoosterComponentImpl, 11));
      this.pointRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PointRepository>(buzzBoosterComponentImpl, 12));
    }

    /**
     * Unscoped, yet each call opens the same named file in private mode. Android returns one
     * SharedPreferences object per name within a process, so the config, campaign, in-app and user
     * sources all get the same object.
     */
    private SharedPreferences sharedPreferences() {
      return BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(applicationContext);
    }

    /**
     * Unscoped: the AuthorizationTokenManager captured by HeaderBuilder (case 2) and the one
     * injected into BuzzBooster are separate objects built from the same context and appKey.
     */
    private AuthorizationTokenManager authorizationTokenManager() {
      return AuthorizationTokenManager_Factory.newInstance(applicationContext, appKey);
    }

    /**
     * A new use case on every call, always over the one cached config repository.
     */
    private FetchBuzzBoosterConfig fetchBuzzBoosterConfig() {
      return FetchBuzzBoosterConfig_Factory.newInstance(buzzBoosterConfigRepositoryProvider.get());
    }

    /**
     * Wraps its own fresh FetchBuzzBoosterConfig, so it reads the same repository as every other
     * user of the config.
     */
    private FetchBrandColorTheme fetchBrandColorTheme() {
      return FetchBrandColorTheme_Factory.newInstance(fetchBuzzBoosterConfig());
    }

    /**
     * Unscoped, and reads the UUID through the module on every call. The root event repository
     * (case 9) and the BI repository each call it once, since both are cached.
     */
    private RemoteEventDataSource remoteEventDataSource() {
      return RemoteEventDataSourceImpl_Factory.newInstance(providesBuzzBoosterApiProvider.get(),
          appKey,
          BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory.providesBuzzUuid(applicationContext));
    }

    /**
     * A new SendEvent on every call, wrapping EventSender over the one cached EventRepository.
     */
    private SendEvent sendEvent() {
      return new SendEvent(EventSender_Factory.newInstance(bindsEventRepositoryProvider.get()));
    }

    private SkipInAppMessageService skipInAppMessageService() {
      return SkipInAppMessageService_Factory.newInstance(sharedPreferences());
    }

    /**
     * Built anew for each BuzzBooster inject from three parts: a skip service over the
     * preferences, FetchInAppMessages over a repository and remote source made from the API and
     * appKey, and the config use case.
     */
    private InAppMessageNavigator inAppMessageNavigator() {
      return InAppMessageNavigator_Factory.newInstance(skipInAppMessageService(),
          FetchInAppMessages_Factory.newInstance(
              InAppMessageRepositoryImpl_Factory.newInstance(
                  RemoteInAppMessageDataSource_Factory.newInstance(
                      providesBuzzBoosterApiProvider.get(), appKey))),
          fetchBuzzBoosterConfig());
    }

    private ActivityNavigator activityNavigator() {
      // A new navigator on every call, holding only the application context.
      return ActivityNavigator_Factory.newInstance(applicationContext);
    }

    private LocalUserDataSource localUserDataSource() {
      // Built over the same preferences as the other local sources.
      return LocalUserDataSource_Factory.newInstance(sharedPreferences());
    }

    @Override
    public UserComponent.Builder userComponent() {
      // A new builder on every call. The root does not keep the user component it builds, so every
      // build gets fresh per-user caches.
      return new UserComponentBuilder(buzzBoosterComponentImpl);
    }

    @Override
    public BoosterBIComponent.Builder biComponent() {
      // The same holds for the BI component: each build() starts its own BI database and
      // repository caches.
      return new BoosterBIComponentBuilder(buzzBoosterComponentImpl);
    }

    @Override
    public void inject(BuzzBooster buzzBooster) {
      // Sets BuzzBooster's eight fields through the static setters instead of injectMembers. The
      // error tracker and FCM handler are the cached root instances and the others are new on
      // every call. PageNavigator is built with its constructor over a config use case.
      BuzzBooster_MembersInjector.injectFetchBuzzBoosterConfig(buzzBooster, fetchBuzzBoosterConfig());
      BuzzBooster_MembersInjector.injectSendEvent(buzzBooster, sendEvent());
      BuzzBooster_MembersInjector.injectErrorTracker(buzzBooster, provideErrorTrackerProvider.get());
      BuzzBooster_MembersInjector.injectInAppMessageNavigator(buzzBooster, inAppMessageNavigator());
      BuzzBooster_MembersInjector.injectFcmNotificationHandler(buzzBooster, fCMNotificationHandlerProvider.get());
      BuzzBooster_MembersInjector.injectLocalUserDataSource(buzzBooster, localUserDataSource());
      BuzzBooster_MembersInjector.injectAuthorizationTokenManager(buzzBooster, authorizationTokenManager());
      BuzzBooster_MembersInjector.injectPageNavigator(buzzBooster, new PageNavigator(fetchBuzzBoosterConfig()));
    }

    @Override
    public void inject(ImageComponentView imageComponentView) {
      // Every view type below gets this same cached ImageLoader; those that also open screens get
      // a new ActivityNavigator over the application context.
      ImageComponentView_MembersInjector.injectImageLoader(imageComponentView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(ImageBanners imageBanners) {
      ImageBanners_MembersInjector.injectImageLoader(imageBanners, providesImageLoaderProvider.get());
      ImageBanners_MembersInjector.injectActivityNavigator(imageBanners, activityNavigator());
    }

    @Override
    public void inject(AttendanceCampaignView attendanceCampaignView) {
      // The campaign detail views (attendance, opt-in marketing and stamp) receive only the image
      // loader.
      AttendanceCampaignView_MembersInjector.injectImageLoader(attendanceCampaignView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(AttendanceV2CampaignView attendanceV2CampaignView) {
      AttendanceV2CampaignView_MembersInjector.injectImageLoader(attendanceV2CampaignView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(OptInMarketingCampaignView optInMarketingCampaignView) {
      OptInMarketingCampaignView_MembersInjector.injectImageLoader(optInMarketingCampaignView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(StampCampaignView stampCampaignView) {
      StampCampaignView_MembersInjector.injectImageLoader(stampCampaignView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(PageEntryView pageEntryView) {
      PageEntryView_MembersInjector.injectImageLoader(pageEntryView, providesImageLoaderProvider.get());
      PageEntryView_MembersInjector.injectActivityNavigator(pageEntryView, activityNavigator());
    }

    @Override
    public void inject(PopUpDialog popUpDialog) {
      PopUpDialog_MembersInjector.injectImageLoader(popUpDialog, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(CampaignResultView campaignResultView) {
      CampaignResultView_MembersInjector.injectImageLoader(campaignResultView, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(BottomSheetDialog bottomSheetDialog) {
      BottomSheetDialog_MembersInjector.injectImageLoader(bottomSheetDialog, providesImageLoaderProvider.get());
      BottomSheetDialog_MembersInjector.injectActivityNavigator(bottomSheetDialog, activityNavigator());
    }

    @Override
    public void inject(CalendarCell calendarCell) {
      CalendarCell_MembersInjector.injectImageLoader(calendarCell, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(GifticonActivity gifticonActivity) {
    }

    @Override
    public void inject(SecretRewardItem secretRewardItem) {
      SecretRewardItem_MembersInjector.injectImageLoader(secretRewardItem, providesImageLoaderProvider.get());
    }

    @Override
    public void inject(NotificationEntryActivity notificationEntryActivity) {
      // Only the local user source, built over the shared preferences.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(notificationEntryActivity, localUserDataSource());
    }

    @Override
    public void inject(BoxedInformationView boxedInformationView) {
      BoxedInformationView_MembersInjector.injectImageLoader(boxedInformationView, providesImageLoaderProvider.get());
    }

    /**
     * Builds the root-scoped objects by id; each case reads inputs and other providers through the
     * root it holds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

      private final int id;

      SwitchingProvider(BuzzBoosterComponentImpl buzzBoosterComponentImpl, int id) {
        this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Short alias for the root; every case reads inputs and other providers through it.
        BuzzBoosterComponentImpl c = buzzBoosterComponentImpl;
        // Each id runs once per root. A case that needs another scoped object calls that object's
        // provider, so the first get() may build a whole chain.
        switch (id) {
          case 0: // com.zenvitec.booster.internal.library.sentrylight.SentryLight
          // The error tracker needs only the application context.
          return (T) ErrorTrackerModule_Companion_ProvideErrorTrackerFactory.provideErrorTracker(c.applicationContext);

          case 1: // com.google.gson.Gson
          return (T) NetworkModule_Companion_ProvidesGsonFactory.providesGson();

          case 2: // com.zenvitec.booster.internal.library.network.HeaderBuilder
          // unitId may be null here when the builder never received one; the token manager is the
          // fresh one from authorizationTokenManager().
          return (T) NetworkModule_Companion_ProvideHeaderBuilderFactory.provideHeaderBuilder(
              c.unitId, c.authorizationTokenManager());

          case 3: // okhttp3.Interceptor
          // The interceptor wraps the cached HeaderBuilder, so header values come from one builder
          // for the whole life of the root.
          return (T) NetworkModule_Companion_ProvidesHeaderInterceptorFactory.providesHeaderInterceptor(
              c.applicationContext, c.provideHeaderBuilderProvider.get());

          case 4: // okhttp3.OkHttpClient
          // The client is built around the one header interceptor, so every request the API sends
          // passes through it.
          return (T) NetworkModule_Companion_ProvidesOkHttpClientFactory.providesOkHttpClient(
              c.providesHeaderInterceptorProvider.get());

          case 5: // retrofit2.Retrofit
          // baseUrl is applied here once; a different base URL needs a new root component.
          return (T) NetworkModule_Companion_ProvidesRetrofitFactory.providesRetrofit(
              c.providesGsonProvider.get(), c.providesOkHttpClientProvider.get(), c.baseUrl);

          case 6: // com.zenvitec.booster.internal.library.network.BuzzBoosterApi
          // The API object is created from the cached Retrofit, and every repository and service
          // in the graph takes this same instance.
          return (T) NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory
              .providesBuzzBoosterApi$buzz_booster_release(c.providesRetrofitProvider.get());

          case 7: // com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
          // Built with new rather than a factory: a local source over Gson and the preferences,
          // and a remote source over appKey and the API.
          return (T) new BuzzBoosterConfigRepositoryImpl(
              LocalBuzzBoosterConfigDataSource_Factory.newInstance(c.providesGsonProvider.get(),
                  c.sharedPreferences()),
              RemoteBuzzBoosterConfigDataSource_Factory.newInstance(c.appKey,
                  c.providesBuzzBoosterApiProvider.get()));

          case 8: // com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
          // The module applies !! to getDatabase, so a null fails there with NullPointerException
          // instead of being cached.
          return (T) BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory.providesEventDatabaseImpl(c.applicationContext);

          case 9: // com.zenvitec.booster.internal.feature.event.domain.EventRepository
          // The local source wraps the cached EventDatabaseImpl, and the remote one comes from
          // remoteEventDataSource(). Both are built once, as this case is cached.
          return (T) BuzzBoosterModule_Companion_BindsEventRepositoryFactory.bindsEventRepository(
              c.remoteEventDataSource(),
              BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory.providesLocalEventDataSource(
                  c.providesEventDatabaseImplProvider.get()));

          case 10: // com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
          // Assembled from constructors: a NotificationRenderer with the context and a small icon
          // factory, SendFCMToken over FCMServiceImpl (API plus appKey), and an ActivityNavigator.
          // It is cached, so BuzzBooster always gets this same handler.
          return (T) FCMNotificationHandler_Factory.newInstance(
              new NotificationRenderer(c.applicationContext,
                  new NotificationSmallIconFactory(c.applicationContext)),
              new SendFCMToken(
                  new FCMServiceImpl(c.providesBuzzBoosterApiProvider.get(), c.appKey)),
              c.activityNavigator());

          case 11: // com.zenvitec.booster.internal.library.imageloader.ImageLoader
          // Takes no inputs; one loader per root.
          return (T) ImageLoaderModule_Companion_ProvidesImageLoaderFactory.providesImageLoader();

          case 12: // com.zenvitec.booster.internal.feature.point.domain.PointRepository
          // Root-scoped, unlike the per-user CampaignRepository, so every user component under
          // this root shares this repository.
          return (T) PointRepositoryImpl_Factory.newInstance(
              RemotePointDataSource_Factory.newInstance(c.providesBuzzBoosterApiProvider.get(),
                  c.appKey));

          // Reached only by an id that initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
