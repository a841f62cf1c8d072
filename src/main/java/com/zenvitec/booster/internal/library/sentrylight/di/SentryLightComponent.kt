/*
 * Declares the injector that DaggerSentryLightComponent implements, and the factory that turns a
 * SentryConfig into a Retrofit SentryAPI whose OkHttp client authenticates every request with the
 * config's public key.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@SentryScope
interface SentryLightComponent {
    fun inject(sentryLight: SentryLight)

    interface Builder {
        fun setSentryConfig(sentryConfig: SentryConfig): Builder

        fun build(): SentryLightComponent
    }
}

abstract class SentryLightModule {
    companion object {
        /** Each request carries the DSN's public key in the X-Sentry-Auth header. */
        @SentryScope
        fun providesSentryAPI(sentryConfig: SentryConfig): SentryAPI {
            // The interceptor sets the header on each outgoing request and replaces any existing
            // value of the same name.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder().header(
                        "X-Sentry-Auth",
                        "Sentry sentry_version=7, sentry_client=sentrylight/1.0, sentry_key=${sentryConfig.publicKey}",
                    ).build(),
                )
            }.build()
            // Retrofit requires the base URL to end in a slash; apiUrl does, so the relative
            // store/ path lands under the project root. Gson writes the bodies, and RxJava2 wraps
            // each call as a Single.
            return Retrofit.Builder()
                .baseUrl(sentryConfig.apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SentryAPI::class.java)
        }
    }
}
