/*
 * Assembles the application-wide object graph and keeps each shared object in one string-keyed
 * LazyMap, so the first request for a key builds it and every later request for that key returns
 * the stored instance. Requests flow from the public overrides into private getters, which pull in
 * Json, the session store, two OkHttp/Retrofit stacks (one for the locale API, one authorized) and
 * the base URL provider. The locale stack takes no locale repository while the authorized client
 * takes one, so building the locale repository never asks for itself. A few interceptors are not
 * stored in the map, so they are built anew on each access.
 */
package com.garmetor.jaldalia.app.di

import app.widget.profitloss.ProfitLossApi
import app.widget.profitloss.ProfitLossRepository
import app.widget.profitloss.ProfitLossConfigRepository
import app.widget.profitloss.ProfitLossStores
import app.widget.quotes2.BitmapLoader
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons
import app.calendar.EconomicCalendarRepository
import app.trading.state.ChatRoomTracker
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import app.calendar.CalendarApi
import app.calendar.CalendarSettingsProvider
import com.garmetor.jaldalia.feature.widget.data.CabinetWidgets
import com.garmetor.common.websocket.data.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.domain.WebSocketModel
import selrelin.SelreLinApi
import android.content.Context

import coil.ImageLoaderFactory

import com.garmetor.common.app.data.configuration.SystemConfigurationDataRepository
import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.GeneralPreferences
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.app.domain.configuration.SystemConfigurationModel
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.push.PushMessageDataRepository
import com.garmetor.common.debug.di.DebugComponent
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.domain.push.PushMessageRepository
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.auth.data.AuthSessionDataRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.LocaleSynchronizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.lib.applifecycle.AppLifecycle

/**
 * Takes the process-level inputs and hands all six unchanged to the base component; the context,
 * scope, configManager and targetApp read below come from that base rather than being declared
 * here.
 */
internal class InjectKotlinInjectCabinetAppComponent(
    contextDelegate: Context,
    targetAppDelegate: TargetApp,
    debugConfigDelegate: DebugFeatureConfiguration,
    remoteConfigDelegate: RemoteConfig,
    scopeDelegate: CoroutineScope,
    configManagerDelegate: FeatureConfigurationManager
) : KotlinInjectCabinetAppComponent(
    contextDelegate,
    targetAppDelegate,
    debugConfigDelegate,
    remoteConfigDelegate,
    scopeDelegate,
    configManagerDelegate
), ScopedComponent {

    /**
     * Holds every cached instance for the life of this component. Two lookups with the same key
     * share one object, whichever block runs first, so each key must only ever be built into one
     * type; UserDataPreferences is reached this way from both webSocketModel and settingsModel.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * The provide wrapper runs on every read, but only the AppLocaleDataRepository inside it is
     * cached. A first read builds, innermost first, Json, the locale OkHttp client, the locale
     * Retrofit and LocaleApi, then the repository with appPreferences(). Later reads reuse those
     * map entries.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = provideAppLocaleDataRepositoryAppLocaleRepository(
            _scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                AppLocaleDataRepository(
                    provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            _scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                provideLocaleApi(
                                    _scoped.get("@Localeretrofit2.Retrofit") {
                                        provideLocaleRetrofit(
                                            json,
                                            _scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client gets the authorized client's
                                                // interceptors minus the locale repository and build
                                                // configuration, so this chain never depends on
                                                // appLocaleRepository, which is itself built on top
                                                // of it.
                                                provideLocaleClient(
                                                    json,
                                                    authenticator,
                                                    authHeaderInterceptor,
                                                    blockingErrorSink,
                                                    userAgentHeaderInterceptor,
                                                    AppSourceQueryInterceptor(),
                                                    appsFlyerIdQueryInterceptor,
                                                    userModeAccessDeniedErrorHandler
                                                )
                                            },
                                            nonApiErrorConverter,
                                            baseUrlProvider
                                        )
                                    }
                                )
                            }
                        )
                    ),
                    appPreferences()
                )
            }
        )

    /**
     * Not kept in the map, so each read makes a new interceptor; each OkHttp client holds the one
     * it received when it was built.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(context)

    /**
     * Built anew on each read, but always around the cached auth session repository.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(authSessionRepository())

    /**
     * The UserAuthenticator is cached; both OkHttp clients receive the provide wrapper's result
     * for it.
     */
    private val authenticator: Authenticator
        get() = provideUserAuthenticatorAuthenticator(
            _scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(authSessionRepository())
            }
        )

    /**
     * Cached as a whole, so buildConfiguration() and the BaseUrlDataRepository are consulted only
     * when the provider is first built; both Retrofits and the InstrumentIconCreator take this one
     * instance.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = _scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            provideBaseUrlProvider(
                buildConfiguration(),
                provideBaseUrlDataRepositoryBaseUrlRepository(
                    _scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(context)
                    }
                )
            )
        }

    /**
     * One BlockingErrorSink is shared by the locale and authorized clients.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = _scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * UserApi and VerificationApi are created from the authorized Retrofit, each once under its
     * own key; this repository backs both settingsModel and userModelModel.
     */
    private val commonRepository: CommonRepository
        get() = provideCommonDataRepositoryCommonRepository(
            _scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                CommonDataRepository(
                    _scoped.get("com.garmetor.common.`data`.UserApi") { bindUserApi(retrofit) },
                    _scoped.get("com.garmetor.common.`data`.VerificationApi") { bindVerificationApi(retrofit) },
                    sessionStore()
                )
            }
        )

    /**
     * One Json for the whole graph: provideJson receives a set holding one form-result serializer,
     * itself built from a set holding one auth-form response serializer. The Retrofits, OkHttp
     * clients, session store and socket dispatcher all use this instance.
     */
    private val json: Json
        get() = _scoped.get("kotlinx.serialization.json.Json") { provideJson(setOf(bindFormResultSerializer(setOf(bindAuthFormResponseSerializer())))) }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = _scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            provideNonApiErrorConverter()
        }

    private val retrofit: Retrofit
        get() = _scoped.get("@Authorizedretrofit2.Retrofit") {
            provideAuthorizedRetrofit(
                json,
                _scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // Reading appLocaleRepository here builds the whole locale stack first if it
                    // is absent; the AppSourceQueryInterceptor given here is a different object
                    // from the one in the locale client.
                    provideAuthorizedClient(
                        json,
                        authenticator,
                        authHeaderInterceptor,
                        appLocaleRepository,
                        AppSourceQueryInterceptor(),
                        appsFlyerIdQueryInterceptor,
                        buildConfiguration(),
                        blockingErrorSink,
                        userAgentHeaderInterceptor,
                        userModeAccessDeniedErrorHandler
                    )
                },
                nonApiErrorConverter,
                baseUrlProvider
            )
        }

    /**
     * Stored once and shared by appLocaleModel, settingsModel and systemConfigurationModel.
     */
    private val systemConfigurationRepository: SystemConfigurationRepository
        get() = provideSystemConfigurationDataRepositorySystemConfigurationRepository(
            _scoped.get("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository") {
                SystemConfigurationDataRepository()
            }
        )

    /**
     * Not cached: each client that takes it gets its own instance built from the context.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(context)

    /**
     * Shared by both clients and built around the cached session store.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = _scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(sessionStore())
        }

    /**
     * The program's socket, in the top-level map under the key that the signed-in screens use, so
     * the widgets and the screens share one.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() = _scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") { WebSocketDispatcher(json) }

    /**
     * The program's socket model, built here as the signed-in component builds it and under the
     * same key, so a widget refreshed before any screen opens has one too.
     */
    private val webSocketModel: WebSocketModel
        get() = _scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
            // The model takes the dispatcher twice, once through the connection helper and once
            // directly as its WebSocketApi; the REST API comes from the authorized Retrofit, and
            // the UserDataPreferences entry is the same one settingsModel uses.
            WebSocketModel(
                provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
                    WebSocketConnectionHelperImpl(
                        context,
                        provideWebSocketDispatcherWebSocketApi(webSocketDispatcher),
                        _scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") { provideWebSocketRestApi(retrofit) },
                        provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher),
                        sessionStore(),
                        provideUserDataPreferencesUserPreferences(
                            _scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") { UserDataPreferences(context, sessionStore()) },
                        ),
                    ),
                ),
                provideWebSocketDispatcherWebSocketApi(webSocketDispatcher),
                scope,
            )
        }

    /**
     * The widgets' data, built once: their accounts list, calendar and profit/loss come through the
     * authorized Retrofit; the profit/loss widget's config is kept in its own preferences store.
     */
    override val cabinetWidgets: CabinetWidgets
        get() = _scoped.get("com.garmetor.jaldalia.feature.widget.`data`.CabinetWidgets") {
            // Only the context, session store, auth repository, app lifecycle and socket
            // dispatcher are obtained when the widgets are built. The lazies put off the Retrofit
            // APIs, the trading socket lease, the calendar repository and the profit/loss
            // repository until first use, each block running at most once. The calendar settings
            // provider casts the application context, so it throws if the application is not a
            // CabinetApplicationDelegate.
            CabinetWidgets(
                context, sessionStore(), authSessionRepository(), appLifecycle(), lazy { retrofit.create(SelreLinApi::class.java) }, lazy { tradingSocketLease }, webSocketDispatcher,
                lazy { EconomicCalendarRepository(sessionStore(), retrofit.create(CalendarApi::class.java), CalendarSettingsProvider(context.applicationContext as CabinetApplicationDelegate)) },
                profitLossRepository = lazy {
                    // The profit/loss repository calls retrofit.create for SelreLinApi itself
                    // rather than using the widgets' first lazy, and reads its config from the
                    // store ProfitLossStores gives for this context.
                    ProfitLossRepository(
                        retrofit.create(SelreLinApi::class.java), retrofit.create(ProfitLossApi::class.java),
                        ProfitLossConfigRepository(ProfitLossStores.getProfitLossConfigStore(context)),
                    )
                },
            )
        }

    /** The trading socket's lease, in the top-level map: the signed-in flow and the widgets share one. */
    override val tradingSocketLease: ChatRoomTracker
        get() = _scoped.get("com.garmetor.common.websocket.domain.TradingSocketLease") { ChatRoomTracker(webSocketModel, webSocketDispatcher) }

    /** The widgets' instrument icons, at the addresses of the InstrumentIconCreator that the app's scopes share. */
    override fun widgetInstrumentIcons(): WidgetInstrumentIcons =
        _scoped.get("com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons") {
            // The cast of the application context fails if the application is not a
            // CabinetApplicationDelegate; the image loader factory is the cached one from
            // imageLoaderFactory().
            BitmapLoader(
                context.applicationContext as CabinetApplicationDelegate,
                _scoped.get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") { InstrumentIconCreator(baseUrlProvider) },
                imageLoaderFactory(),
            )
        }

    /**
     * Built once from the context and the cached general preferences.
     */
    override fun analytics(): Analytics =
        _scoped.get("ru.evlarex.analytics.Analytics") {
            provideAnalytics(context, appPreferences())
        }

    /**
     * One AppLifecycle for the component; cabinetWidgets receives this same instance.
     */
    override fun appLifecycle(): AppLifecycle =
        _scoped.get("ru.evlarex.lib.applifecycle.AppLifecycle") {
            provideAppLifecycle()
        }

    /**
     * The first call builds the locale repository, and with it the locale network stack, if they
     * are not yet in the map.
     */
    override fun appLocaleModel(): AppLocaleModel =
        _scoped.get("com.garmetor.common.app.domain.locale.AppLocaleModel") {
            provideLocaleModel(appLocaleRepository, localeSynchronizer(), systemConfigurationRepository)
        }

    /**
     * Only the GeneralPreferences is cached; the provide wrapper runs on each call. Analytics, the
     * auth session, the locale repository and settings all read preferences through here.
     */
    override fun appPreferences(): AppPreferences =
        provideGeneralPreferencesAppPreferences(
            _scoped.get("com.garmetor.common.app.`data`.storage.GeneralPreferences") {
                GeneralPreferences(context)
            }
        )

    /**
     * Stored under its own qualified key, apart from the Analytics entry.
     */
    override fun appsFlyerAnalyticsEngine(): AnalyticsEngine =
        _scoped.get("@AppsFlyerEngineru.kode.analytics.AnalyticsEngine") {
            provideAppsFlyerEngine(context)
        }

    /**
     * The cached AuthSessionDataRepository joins the session store and general preferences; the
     * header interceptor, the authenticator and the widgets all reach the session through it.
     */
    override fun authSessionRepository(): AuthSessionRepository =
        provideAuthSessionDataRepositoryAuthSessionRepository(
            _scoped.get("com.garmetor.common.feature.auth.`data`.AuthSessionDataRepository") {
                AuthSessionDataRepository(sessionStore(), appPreferences())
            }
        )

    /**
     * Computed once from the context; it feeds the base URL provider and the authorized client.
     */
    override fun buildConfiguration(): BuildConfiguration =
        _scoped.get("com.garmetor.core.domain.configuration.BuildConfiguration") {
            providesBuildConfiguration(context)
        }

    /**
     * Not cached: provideDebugComponentFactory runs on every call.
     */
    override fun debugComponentFactory(): DebugComponent.Factory = provideDebugComponentFactory()

    override fun deepLinkModel(): DeeplinkModel =
        _scoped.get("com.garmetor.common.app.domain.deeplink.DeeplinkModel") {
            DeeplinkModel()
        }

    /**
     * Built once from the configManager passed to the constructor.
     */
    override fun featureManager(): FeatureManager =
        _scoped.get("com.garmetor.common.feature.toggle.FeatureManager") {
            FeatureManager(configManager)
        }

    /**
     * Not cached: provideCabinetForegroundComponentFactory runs on every call.
     */
    override fun foregroundComponentFactory(): CabinetForegroundComponent.Factory =
        provideCabinetForegroundComponentFactory()

    override fun imageLoaderFactory(): ImageLoaderFactory =
        _scoped.get("coil.ImageLoaderFactory") {
            provideImageLoaderFactory(context)
        }

    /**
     * Created once and shared with appLocaleModel.
     */
    override fun localeSynchronizer(): LocaleSynchronizer =
        _scoped.get("com.garmetor.lib.multilanguage.LocaleSynchronizer") {
            provideLocaleSynchronizer()
        }

    /**
     * NotificationsApi is created from the authorized Retrofit once, so a first call here builds
     * the whole authorized stack if nothing has done so yet.
     */
    override fun pushMessageRepository(): PushMessageRepository =
        providePushMessageDataRepositoryPushMessageRepository(
            _scoped.get("com.garmetor.common.`data`.push.PushMessageDataRepository") {
                PushMessageDataRepository(
                    _scoped.get("com.garmetor.common.`data`.NotificationsApi") {
                        bindNotificationsApi(retrofit)
                    }
                )
            }
        )

    /**
     * The AccountManagerSessionStore is cached and uses the shared Json; the auth repository, the
     * error handler, CommonDataRepository, the user preferences and the socket helper all take it.
     */
    override fun sessionStore(): SessionStore =
        provideAccountManagerSessionStoreSessionStore(
            _scoped.get("com.garmetor.common.feature.auth.`data`.AccountManagerSessionStore") {
                AccountManagerSessionStore(context, json)
            }
        )

    /**
     * Needs the system configuration repository, the settings repository, commonRepository (and so
     * the authorized Retrofit) and the scope; the UserDataPreferences entry is shared with
     * webSocketModel.
     */
    override fun settingsModel(): SettingsModel =
        _scoped.get("com.garmetor.common.feature.settings.domain.SettingsModel") {
            SettingsModel(
                systemConfigurationRepository,
                provideSettingsDataRepositorySettingsRepository(
                    _scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                        SettingsDataRepository(
                            appPreferences(),
                            provideUserDataPreferencesUserPreferences(
                                _scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                                    UserDataPreferences(context, sessionStore())
                                }
                            )
                        )
                    }
                ),
                commonRepository,
                scope
            )
        }

    /**
     * Uses the same cached system configuration repository as settingsModel and appLocaleModel.
     */
    override fun systemConfigurationModel(): SystemConfigurationModel =
        _scoped.get("com.garmetor.common.app.domain.configuration.SystemConfigurationModel") {
            SystemConfigurationModel(systemConfigurationRepository)
        }

    /**
     * Returns the TargetApp given to the constructor, with no map entry.
     */
    override fun targetApp(): TargetApp = targetApp

    /**
     * Shares commonRepository with settingsModel, so the first call here also builds the
     * authorized stack behind UserApi and VerificationApi.
     */
    override fun userModelModel(): UserModeModel =
        _scoped.get("com.garmetor.common.domain.UserModeModel") {
            UserModeModel(commonRepository)
        }
}
