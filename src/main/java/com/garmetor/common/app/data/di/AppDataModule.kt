/*
 * Wires the app-scoped networking graph: one lenient Json, one NonApiErrorConverter and one
 * BaseUrlProvider feed three singleton Retrofit instances, each bound to a qualified OkHttpClient
 * (@Unauthorized, @Locale or @Authorized). The authorized client stacks the auth header, user
 * agent, app header, MAC header, query parameter, BaseUrlInterceptor and ApiErrorsInterceptor
 * steps, and adds an Authenticator and build-dependent timeouts. The unauthorized client has the
 * same chain without the auth header and the Authenticator. The locale client drops the app and
 * MAC headers and keeps OkHttp's default timeouts. Every instance is created once per AppScope, so
 * the base URL given to each Retrofit is read only when that singleton is first built.
 */
package com.garmetor.common.app.data.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.network.LocaleApi
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.adapter.NonApiErrorCallAdapterFactory
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.AppHeaderInterceptor
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import kotlin.time.toJavaDuration

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

import me.tatarka.inject.annotations.Provides

import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface AppDataModule {

    /**
     * One converter is shared by the call adapters of all three Retrofit instances, so non-API
     * errors are mapped the same way whichever client made the call.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideNonApiErrorConverter(): NonApiErrorConverter {
        return NonApiErrorConverter()
    }

    @SingleIn(AppScope::class)
    @Provides
    fun provideLocaleApi(
        @Locale retrofit: Retrofit
    ): LocaleApi {
        // Built from the @Locale Retrofit, so LocaleApi calls get the auth header and the
        // Authenticator, but no app or MAC header, no custom timeouts and no debug logging.
        return retrofit.create(LocaleApi::class.java)
    }

    @SingleIn(AppScope::class)
    @Provides
    fun provideJson(serializersModules: Set<SerializersModule>): Json {
        // Response fields the models don't declare are skipped instead of failing decoding. The
        // serializer modules that the feature modules bind into the app scope are registered here.
        return Json {
            ignoreUnknownKeys = true
            // Every bound module is merged into one; an empty set gives an empty module, and plain
            // @Serializable classes still decode without it.
            serializersModule = SerializersModule { serializersModules.forEach(::include) }
        }
    }

    /**
     * Shared by all three Retrofit builders as their base URL source.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideBaseUrlProvider(
        buildConfiguration: BuildConfiguration,
        baseUrlRepository: BaseUrlRepository
    ): BaseUrlProvider =
        BaseUrlProvider(buildConfiguration, baseUrlRepository)

    /**
     * The three Retrofit providers differ only in which qualified OkHttpClient they take. All
     * share one Json converter and the call adapter that converts non-API errors.
     */
    @Unauthorized
    @SingleIn(AppScope::class)
    @Provides
    fun provideUnauthorizedRetrofit(
        json: Json,
        @Unauthorized httpClient: OkHttpClient,
        errorConverter: NonApiErrorConverter,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // baseUrlProvider.get() is read once, when this singleton is built, and Retrofit throws if
        // the URL's path does not end in '/'.
        return Retrofit.Builder()
            .addConverterFactory(
                json.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .baseUrl(baseUrlProvider.get())
            .client(httpClient)
            .addCallAdapterFactory(NonApiErrorCallAdapterFactory(errorConverter))
            .build()
    }

    @Locale
    @SingleIn(AppScope::class)
    @Provides
    fun provideLocaleRetrofit(
        json: Json,
        @Locale httpClient: OkHttpClient,
        errorConverter: NonApiErrorConverter,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // Same builder as the unauthorized one, differing only in the @Locale client;
        // provideLocaleApi builds LocaleApi from it.
        return Retrofit.Builder()
            .addConverterFactory(
                json.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .baseUrl(baseUrlProvider.get())
            .client(httpClient)
            .addCallAdapterFactory(NonApiErrorCallAdapterFactory(errorConverter))
            .build()
    }

    @Authorized
    @SingleIn(AppScope::class)
    @Provides
    fun provideAuthorizedRetrofit(
        json: Json,
        @Authorized httpClient: OkHttpClient,
        errorConverter: NonApiErrorConverter,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // Same builder again, with the @Authorized client, which is the only one with both the
        // auth header and the Authenticator.
        return Retrofit.Builder()
            .addConverterFactory(
                json.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .baseUrl(baseUrlProvider.get())
            .client(httpClient)
            .addCallAdapterFactory(NonApiErrorCallAdapterFactory(errorConverter))
            .build()
    }

    /**
     * OkHttp consults the Authenticator when a response comes back 401, and any request it returns
     * is sent as a follow-up inside OkHttp's own retry step, below the application interceptors.
     * That retried request does not pass through the interceptors added here a second time, so it
     * must already carry the headers it needs.
     */
    @Authorized
    @SingleIn(AppScope::class)
    @Provides
    fun provideAuthorizedClient(
        json: Json,
        authenticator: Authenticator,
        authHeaderInterceptor: AuthHeaderInterceptor,
        appLocaleRepository: AppLocaleRepository,
        appSourceQueryInterceptor: AppSourceQueryInterceptor,
        appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor,
        buildConfiguration: BuildConfiguration,
        blockingErrorSink: BlockingErrorSink,
        userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
        accessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    ): OkHttpClient {
        // Each client builds its own MacAuthHeaderInterceptor; the unauthorized client creates
        // another one from the same Json and BuildConfiguration.
        val macAuthHeaderInterceptor = MacAuthHeaderInterceptor(
            json = json,
            buildConfiguration = buildConfiguration
        )
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back, so ApiErrorsInterceptor sees each response before the ones above it. Reordering
        // changes which headers and errors each one sees.
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(userAgentHeaderInterceptor)
            .addInterceptor(AppHeaderInterceptor(appLocaleRepository))
            .addInterceptor(macAuthHeaderInterceptor)
            .addInterceptor(appSourceQueryInterceptor)
            .addInterceptor(appsFlyerIdQueryInterceptor)
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(ApiErrorsInterceptor(json, blockingErrorSink, accessDeniedErrorHandler))
            .connectTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .readTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .writeTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .apply {
                // Only the Dev configuration counts as debug, so Internal and Production builds
                // log nothing. As a network interceptor, the logger sees each request after every
                // application interceptor has added its headers and query parameters, and it sees
                // redirects and Authenticator retries separately.
                if (buildConfiguration.isDebug) {
                    addNetworkInterceptor(createLoggingInterceptor())
                }
            }
            .build()
    }

    /**
     * The chain is leaner than the authorized one: it has no AppHeaderInterceptor or
     * MacAuthHeaderInterceptor, and no debug logging. No timeouts are set, so OkHttp's 10-second
     * defaults apply. The Authenticator is set after the interceptors, which does not matter
     * because the builder stores it apart from the chain.
     */
    @Locale
    @SingleIn(AppScope::class)
    @Provides
    fun provideLocaleClient(
        json: Json,
        authenticator: Authenticator,
        authHeaderInterceptor: AuthHeaderInterceptor,
        blockingErrorSink: BlockingErrorSink,
        userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
        appSourceQueryInterceptor: AppSourceQueryInterceptor,
        appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor,
        accessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(userAgentHeaderInterceptor)
            .addInterceptor(appSourceQueryInterceptor)
            .addInterceptor(appsFlyerIdQueryInterceptor)
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(ApiErrorsInterceptor(json, blockingErrorSink, accessDeniedErrorHandler))
            .authenticator(authenticator)
            .build()
    }

    /**
     * This client has no AuthHeaderInterceptor and no Authenticator, so a 401 reaches
     * ApiErrorsInterceptor and the caller without any retry.
     */
    @Unauthorized
    @SingleIn(AppScope::class)
    @Provides
    fun provideUnauthorizedClient(
        json: Json,
        appLocaleRepository: AppLocaleRepository,
        buildConfiguration: BuildConfiguration,
        appSourceQueryInterceptor: AppSourceQueryInterceptor,
        appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor,
        blockingErrorSink: BlockingErrorSink,
        userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
        accessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    ): OkHttpClient {
        val macAuthHeaderInterceptor = MacAuthHeaderInterceptor(
            json = json,
            buildConfiguration = buildConfiguration
        )

        // The timeouts match the authorized client. For Production, configureHttpTimeout returns
        // 20 seconds, and that value is applied separately to connect, read and write, so a slow
        // exchange can take longer than 20 seconds in total.
        return OkHttpClient.Builder()
            .addInterceptor(userAgentHeaderInterceptor)
            .addInterceptor(AppHeaderInterceptor(appLocaleRepository))
            .addInterceptor(macAuthHeaderInterceptor)
            .addInterceptor(appSourceQueryInterceptor)
            .addInterceptor(appsFlyerIdQueryInterceptor)
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(ApiErrorsInterceptor(json, blockingErrorSink, accessDeniedErrorHandler))
            .connectTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .readTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .writeTimeout(configureHttpTimeout(buildConfiguration).toJavaDuration())
            .apply {
                // This uses the same Dev-only condition as the authorized client.
                if (buildConfiguration.isDebug) {
                    addNetworkInterceptor(createLoggingInterceptor())
                }
            }
            .build()
    }
}
