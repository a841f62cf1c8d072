/*
 * Builds the SentryLight injector: the Builder takes one SentryConfig, build checks that it was
 * given, and the component lazily creates a single SentryAPI from SentryLightModule, which every
 * inject call writes into SentryLight.sentryAPI. setSentryConfig must be called before build.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * SentryLightComponent: builds one SentryAPI from the given SentryConfig and hands it to
 * SentryLight.
 */
public final class DaggerSentryLightComponent {
  private DaggerSentryLightComponent() {
  }

  public static SentryLightComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SentryLightComponent.Builder {
    private SentryConfig setSentryConfig;

    @Override
    public Builder setSentryConfig(SentryConfig sentryConfig) {
      // A null config fails here at once with a NullPointerException.
      this.setSentryConfig = Preconditions.checkNotNull(sentryConfig);
      return this;
    }

    @Override
    public SentryLightComponent build() {
      // Throws IllegalStateException when setSentryConfig was never called.
      Preconditions.checkBuilderRequirement(setSentryConfig, SentryConfig.class);
      return new SentryLightComponentImpl(setSentryConfig);
    }
  }

  private static final class SentryLightComponentImpl implements SentryLightComponent {
    private final SentryConfig setSentryConfig;

    private Provider<SentryAPI> providesSentryAPIProvider;

    private SentryLightComponentImpl(SentryConfig setSentryConfigParam) {
      this.setSentryConfig = setSentryConfigParam;
      // DoubleCheck memoizes the provider, so the API client is built on the first get and only
      // once per component, even across threads.
      this.providesSentryAPIProvider = DoubleCheck.provider(new Provider<SentryAPI>() {
        @Override
        public SentryAPI get() {
          return Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryAPI(setSentryConfig));
        }
      });
    }

    @Override
    public void inject(SentryLight sentryLight) {
      // Repeated injects hand out the same SentryAPI instance.
      sentryLight.sentryAPI = providesSentryAPIProvider.get();
    }
  }
}
