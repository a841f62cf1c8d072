/*
 * Provides the networking objects as factory functions, each taking earlier outputs as inputs. A
 * HeaderBuilder feeds an interceptor that stamps its headers onto every request, and that
 * interceptor goes into the OkHttpClient. The client and a lenient Gson build the Retrofit
 * instance, and Retrofit creates the BuzzBoosterApi implementation.
 */
package com.zenvitec.booster.internal.library.network.di

import android.content.Context
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.telnoren.DecompressingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class NetworkModule {

    companion object {
        @BuzzBoosterScope
        fun provideHeaderBuilder(
            @UnitId unitId: String?,
            authorizationTokenManager: AuthorizationTokenManager,
        ): HeaderBuilder {
            // The SDK version name and build number are fixed here and travel on every request
            // through HeaderBuilder.
            return HeaderBuilder("4.13.2", 41314, unitId, authorizationTokenManager)
        }

        @BuzzBoosterScope
        fun providesHeaderInterceptor(
            context: Context,
            headerBuilder: HeaderBuilder,
        ): Interceptor {
            // The lambda runs once per request, so headers are fetched from HeaderBuilder each
            // time and pick up the current token.
            return Interceptor { chain -> applyHeaders(headerBuilder, context, chain) }
        }

        @BuzzBoosterScope
        fun providesOkHttpClient(
            headerInterceptor: Interceptor,
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                // Application interceptors run in the order added, so headers are already set when
                // DecompressingInterceptor sees the request.
                addInterceptor(headerInterceptor)
                addInterceptor(DecompressingInterceptor)
            }.build()
        }

        @BuzzBoosterScope
        fun providesGson(): Gson {
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names.
            return GsonBuilder().setLenient().create()
        }

        @BuzzBoosterScope
        fun providesRetrofit(
            gson: Gson,
            okHttpClient: OkHttpClient,
            @BaseUrl baseUrl: String,
        ): Retrofit {
            // The RxJava2 call adapter lets API methods return Rx types, and Gson converts request
            // and response bodies.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        @BuzzBoosterScope
        @JvmName("providesBuzzBoosterApi\$buzz_booster_release")
        internal fun providesBuzzBoosterApi(retrofit: Retrofit): BuzzBoosterApi {
            return retrofit.create(BuzzBoosterApi::class.java)
        }

        private fun applyHeaders(
            headerBuilder: HeaderBuilder,
            context: Context,
            chain: Interceptor.Chain,
        ): Response = chain.request()
            .newBuilder()
            .apply {
                for ((key, value) in headerBuilder.getHeaders(context)) {
                    // addHeader appends rather than replaces, so a name already set on the request
                    // ends up with two values.
                    addHeader(key, value)
                }
            }
            .let { builder -> chain.proceed(builder.build()) }
    }
}
