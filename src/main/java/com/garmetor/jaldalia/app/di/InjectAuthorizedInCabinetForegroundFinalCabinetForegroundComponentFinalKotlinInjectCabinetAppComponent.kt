/*
 * Builds the object graph for the authorized part of the app on top of a parent component and that
 * parent's own parent. Each dependency is a getter or override that builds its object when asked.
 * Objects meant to live as long as one instance of this component are stored in this component's
 * own LazyMap under a type-name key. App-wide objects such as Json, the two Retrofit and OkHttp
 * stacks, the trade database and the websocket dispatcher are stored in the grandparent's LazyMap,
 * so they outlive any single instance of this component. Domain models are assembled from
 * repositories over those clients and the shared websocket streams, then handed on through the
 * flow components, the coordinator factory and the view model provider set.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.feedback.data.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.common.websocket.data.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.common.websocket.domain.WebSocketModel
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.jaldalia.feature.account.data.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationViewModel
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountViewModel
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsViewModel
import com.garmetor.jaldalia.feature.account.ui.settings.AccountSettingsViewModel
import com.garmetor.jaldalia.feature.authorized.data.AuthorizedDataRepository
import com.garmetor.jaldalia.feature.authorized.domain.AuthorizedModel
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowCoordinator
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.chart.data.ChartDataRepository
import com.garmetor.jaldalia.feature.chart.domain.ChartModel
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesViewModel
import com.garmetor.jaldalia.feature.traders.data.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

/**
 * Implements the abstract authorized component and ScopedComponent, so its cached instances are
 * reached through _scoped. The constructor argument goes straight to the superclass. The code
 * reaches it as parentComponent and reaches that component's parent as
 * parentComponent.parentComponent, casting the latter to ScopedComponent wherever it needs the
 * app-wide cache.
 */
class InjectAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    override val _scoped: LazyMap = LazyMap()

    /**
     * Not cached itself: each read calls provideAccountsDataRepositoryAccountsRepository again,
     * but always with the one AccountsDataRepository stored in this component's map. TradeModel,
     * TradersModel and the accounts model therefore all sit over the same repository instance.
     */
    private val accountsRepository: AccountsRepository
        get() = provideAccountsDataRepositoryAccountsRepository(
            _scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository") {
                // Built once per component instance. Its inputs are the authorized Retrofit's
                // AccountsApi, the session store, the websocket event stream, app preferences and
                // user preferences.
                AccountsDataRepository(
                    _scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi") {
                        // AccountsApi is kept in this component's map, while the other Retrofit
                        // APIs in this file are kept in the grandparent's map. A new component
                        // instance therefore creates a new AccountsApi over the same app-wide
                        // Retrofit.
                        bindAccountsApi(retrofit)
                    },
                    parentComponent.parentComponent.sessionStore(),
                    webSocketEventSource,
                    parentComponent.parentComponent.appPreferences(),
                    userPreferences,
                )
            },
        )

    /**
     * The locale repository and its network stack are cached in the grandparent's map. The block
     * below runs only while nothing is stored under this key there; later reads rerun just the
     * outer provide function on the stored AppLocaleDataRepository.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
            (parentComponent.parentComponent as ScopedComponent)._scoped
                .get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                    // The repository gets a LocaleApiProvider wrapping LocaleApi, plus app
                    // preferences. The LocaleApiProviderImpl wrapper is created only when the
                    // repository itself is first built, not on every read.
                    AppLocaleDataRepository(
                        parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(
                            LocaleApiProviderImpl(
                                (parentComponent.parentComponent as ScopedComponent)._scoped
                                    .get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                        // LocaleApi is built from a separate Retrofit stored under
                                        // the @Locale key, not from the @Authorized Retrofit used
                                        // by every other API in this file.
                                        parentComponent.parentComponent.provideLocaleApi(
                                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                                .get("@Localeretrofit2.Retrofit") {
                                                    // The @Locale Retrofit shares the cached Json,
                                                    // NonApiErrorConverter and BaseUrlProvider with the
                                                    // authorized one; only its OkHttpClient differs.
                                                    parentComponent.parentComponent.provideLocaleRetrofit(
                                                        json,
                                                        (parentComponent.parentComponent as ScopedComponent)._scoped
                                                            .get("@Localeokhttp3.OkHttpClient") {
                                                                // The locale client gets the same authenticator,
                                                                // header, error sink, user agent, app source,
                                                                // AppsFlyer id and access-denied handlers as the
                                                                // authorized client. Unlike that client, it receives
                                                                // neither the locale repository nor the build
                                                                // configuration. Passing appLocaleRepository here
                                                                // would make the locale repository depend on its own
                                                                // client.
                                                                parentComponent.parentComponent.provideLocaleClient(
                                                                    json,
                                                                    authenticator,
                                                                    authHeaderInterceptor,
                                                                    blockingErrorSink,
                                                                    userAgentHeaderInterceptor,
                                                                    AppSourceQueryInterceptor(),
                                                                    appsFlyerIdQueryInterceptor,
                                                                    userModeAccessDeniedErrorHandler,
                                                                )
                                                            },
                                                        nonApiErrorConverter,
                                                        baseUrlProvider,
                                                    )
                                                },
                                        )
                                    },
                            ),
                        ),
                        parentComponent.parentComponent.appPreferences(),
                    )
                },
        )

    /**
     * A new interceptor on every read. It is read only inside the two OkHttpClient builders, which
     * run once per cached client, so in practice one instance is made per client.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.context)

    /**
     * A new instance per read, over the grandparent's auth session repository. It is used only in
     * the two client builders, so each client holds its own.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.authSessionRepository())

    /**
     * UserAuthenticator is cached app-wide and shared by both OkHttp clients. The provide function
     * wraps it as an okhttp3 Authenticator on each read.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
            (parentComponent.parentComponent as ScopedComponent)._scoped
                .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                    UserAuthenticator(parentComponent.parentComponent.authSessionRepository())
                },
        )

    /**
     * Cached app-wide. It is built from the build configuration and a BaseUrlDataRepository that
     * has its own cache entry, so other bindings asking for that repository get the same instance.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
                parentComponent.parentComponent.provideBaseUrlProvider(
                    parentComponent.parentComponent.buildConfiguration(),
                    parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
                        (parentComponent.parentComponent as ScopedComponent)._scoped
                            .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                                BaseUrlDataRepository(parentComponent.parentComponent.context)
                            },
                    ),
                )
            }

    /**
     * One sink app-wide. Both OkHttp clients and every AuthorizedFlowCoordinator built here
     * receive this same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
                BlockingErrorSink()
            }

    /**
     * CommonDataRepository is cached app-wide together with UserApi and VerificationApi, both
     * built from the authorized Retrofit. The provide function runs again on each read, over the
     * stored repository.
     */
    private val commonRepository: CommonRepository
        get() = parentComponent.parentComponent.provideCommonDataRepositoryCommonRepository(
            (parentComponent.parentComponent as ScopedComponent)._scoped
                .get("com.garmetor.common.`data`.CommonDataRepository") {
                    CommonDataRepository(
                        (parentComponent.parentComponent as ScopedComponent)._scoped
                            .get("com.garmetor.common.`data`.UserApi") {
                                parentComponent.parentComponent.bindUserApi(retrofit)
                            },
                        (parentComponent.parentComponent as ScopedComponent)._scoped
                            .get("com.garmetor.common.`data`.VerificationApi") {
                                parentComponent.parentComponent.bindVerificationApi(retrofit)
                            },
                        parentComponent.parentComponent.sessionStore(),
                    )
                },
        )

    /**
     * Cached per component. Its FeedbackDataRepository is cached in this component's map too,
     * while the common repository it uses is app-wide. It is given the component's
     * coroutineScope().
     */
    private val feedbackModel: FeedbackModel
        get() = _scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
            FeedbackModel(
                provideFeedbackDataRepositoryFeedbackRepository(
                    _scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
                        FeedbackDataRepository(
                            parentComponent.parentComponent.appPreferences(),
                            parentComponent.parentComponent.remoteConfig,
                        )
                    },
                ),
                commonRepository,
                parentComponent.parentComponent.featureManager(),
                coroutineScope(),
            )
        }

    // Not cached: a new factory function on each access
    private val function1LimitsConfigurationEngineParamsLimitsConfigurationEngine: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine
        get() = { params ->
            LimitsConfigurationEngine(params, tradeModel, accountInfoModel())
        }

    /**
     * Cached app-wide and built over the cached BaseUrlProvider. The trade and traders
     * repositories receive this same creator.
     */
    private val instrumentIconCreator: InstrumentIconCreator
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") {
                InstrumentIconCreator(baseUrlProvider)
            }

    /**
     * One Json app-wide. It is configured with a set holding a single form result serializer,
     * which is itself given a set holding only the auth form response serializer. Both Retrofit
     * instances, the websocket dispatcher, the trade repository and the trailing stop handler
     * share it.
     */
    private val json: Json
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("kotlinx.serialization.json.Json") {
                parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
            }

    /**
     * Cached app-wide; both Retrofit instances receive this converter.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
                parentComponent.parentComponent.provideNonApiErrorConverter()
            }

    private val retrofit: Retrofit
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("@Authorizedretrofit2.Retrofit") {
                parentComponent.parentComponent.provideAuthorizedRetrofit(
                    json,
                    (parentComponent.parentComponent as ScopedComponent)._scoped
                        .get("@Authorizedokhttp3.OkHttpClient") {
                            // The authorized client also takes the locale repository and the build
                            // configuration. Building it can therefore trigger building the whole
                            // @Locale stack first, which has its own cache entries and so is not
                            // duplicated.
                            parentComponent.parentComponent.provideAuthorizedClient(
                                json,
                                authenticator,
                                authHeaderInterceptor,
                                appLocaleRepository,
                                AppSourceQueryInterceptor(),
                                appsFlyerIdQueryInterceptor,
                                parentComponent.parentComponent.buildConfiguration(),
                                blockingErrorSink,
                                userAgentHeaderInterceptor,
                                userModeAccessDeniedErrorHandler,
                            )
                        },
                    nonApiErrorConverter,
                    baseUrlProvider,
                )
            }

    /**
     * Database cached app-wide and opened from the application context. The trade repository, the
     * trailing stop handler and the traders repository all share this one instance.
     */
    private val tradeDatabase: TradeDatabase
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase") {
                parentComponent.parentComponent.provideTradeDatabase(parentComponent.parentComponent.context)
            }

    /**
     * Cached per component, together with its repository and trailing stop handler. The signals,
     * history and trade APIs it reaches are app-wide. The first read walks the chain repository →
     * retrofit → OkHttpClient → json; each link is looked up in its own map and built only if
     * missing. A second read returns the stored TradeModel without touching any of them.
     */
    private val tradeModel: TradeModel
        get() = _scoped.get("com.garmetor.jaldalia.feature.trade.domain.TradeModel") {
            TradeModel(
                provideTradeDataRepositoryTradeRepository(
                    _scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository") {
                        // Receives both the websocket API and event stream, which wrap the same
                        // app-wide dispatcher, plus three Retrofit APIs cached in the
                        // grandparent's map.
                        TradeDataRepository(
                            webSocketApi,
                            webSocketEventSource,
                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi") {
                                    parentComponent.parentComponent.bindSignalsApi(retrofit)
                                },
                            userPreferences,
                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi") {
                                    parentComponent.parentComponent.bindHistoryApi(retrofit)
                                },
                            json,
                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.trade.`data`.TradeApi") {
                                    parentComponent.parentComponent.bindTradeApi(retrofit)
                                },
                            instrumentIconCreator,
                            tradeDatabase,
                            commonRepository,
                        )
                    },
                ),
                accountsRepository,
                commonRepository,
                provideTrailingStopHandlerImplTrailingStopHandler(
                    _scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl") {
                        // Given the same dispatcher-backed websocket pair, Json and database as
                        // the trade repository, plus the component scope. Both therefore work
                        // against the same dispatcher and database instances.
                        TrailingStopHandlerImpl(
                            json,
                            webSocketEventSource,
                            webSocketApi,
                            tradeDatabase,
                            coroutineScope(),
                        )
                    },
                ),
                feedbackModel,
                coroutineScope(),
            )
        }

    /**
     * Cached per component. Its repository shares user preferences, session store, event stream,
     * icon creator and trade database with the trade side, and the model also takes the shared
     * accounts model.
     */
    private val tradersModel: TradersModel
        get() = _scoped.get("com.garmetor.jaldalia.feature.traders.domain.TradersModel") {
            TradersModel(
                provideTradersRepositoryImplTradersRepository(
                    _scoped.get("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl") {
                        TradersRepositoryImpl(
                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.traders.`data`.TradersApi") {
                                    // TradersApi is cached app-wide, built from the authorized
                                    // Retrofit.
                                    parentComponent.parentComponent.bindTradersApi(retrofit)
                                },
                            userPreferences,
                            parentComponent.parentComponent.sessionStore(),
                            webSocketEventSource,
                            instrumentIconCreator,
                            tradeDatabase,
                        )
                    },
                ),
                accountsRepository,
                accountInfoModel(),
                commonRepository,
                coroutineScope(),
            )
        }

    /**
     * A new instance per read from the application context. It is used only in the two client
     * builders.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.context)

    /**
     * Cached app-wide over the session store; both OkHttp clients receive this instance.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
                UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.sessionStore())
            }

    /**
     * UserDataPreferences is cached app-wide. The provide function runs on each read, but the
     * accounts, trade, traders, chart, websocket and Google authenticator pieces all read through
     * the same stored object.
     */
    private val userPreferences: UserPreferences
        get() = parentComponent.parentComponent.provideUserDataPreferencesUserPreferences(
            (parentComponent.parentComponent as ScopedComponent)._scoped
                .get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                    UserDataPreferences(
                        parentComponent.parentComponent.context,
                        parentComponent.parentComponent.sessionStore(),
                    )
                },
        )

    /**
     * Not cached: each read wraps the single app-wide dispatcher. The websocket API used across
     * this file and the event stream below are therefore two views of one WebSocketDispatcher.
     */
    private val webSocketApi: WebSocketApi
        get() = parentComponent.parentComponent.provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    /**
     * The only cached websocket object, built with the shared Json.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
                WebSocketDispatcher(json)
            }

    /**
     * Same pattern as webSocketApi: a fresh wrapper per read over the one cached dispatcher.
     */
    private val webSocketEventSource: WebSocketEventSource
        get() = parentComponent.parentComponent.provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    /**
     * Returns the component's AccountsModel. It is built once per instance from the common and
     * accounts repositories, the parent's app launcher, the locale repository and the component
     * scope. The traders model, the limits engine factory, the coordinator and many view models
     * call this and all get the one instance.
     */
    override fun accountInfoModel(): AccountsModel =
        _scoped.get("com.garmetor.jaldalia.feature.account.domain.AccountsModel") {
            AccountsModel(
                commonRepository,
                accountsRepository,
                parentComponent.appLauncher(),
                appLocaleRepository,
                coroutineScope(),
            )
        }

    /**
     * One navigation mediator per component. The accounts view models, OpenTradeViewModel and
     * every coordinator built here hold this same object.
     */
    override fun accountsMediator(): AccountsNavigationMediator =
        _scoped.get("com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator") {
            AccountsNavigationMediator()
        }

    /**
     * Cached per component along with its ChartDataRepository. That repository reads user
     * preferences, the session store and app preferences.
     */
    override fun chartModel(): ChartModel =
        _scoped.get("com.garmetor.jaldalia.feature.chart.domain.ChartModel") {
            ChartModel(
                provideChartDataRepositoryChartRepository(
                    _scoped.get("com.garmetor.jaldalia.feature.chart.`data`.ChartDataRepository") {
                        ChartDataRepository(
                            userPreferences,
                            parentComponent.parentComponent.sessionStore(),
                            parentComponent.parentComponent.appPreferences(),
                        )
                    },
                ),
            )
        }

    /**
     * Builds a new flow component on every call from the factory the superclass provides; nothing
     * here caches it.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent =
        provideChatsFlowComponent(provideChatsInAuthorizedFactory())

    /**
     * Cached per component under the non-null CoordinatorFactory key. The block passes the
     * component scope and a second entry to coordinatorFactoryProvider. That entry is stored under
     * the same type name with a trailing "?", so the nullable and non-null bindings keep separate
     * cache slots and the inner factory is also built only once.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState, com.garmetor.core.domain.di.AuthorizedFlowResult>") {
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState, com.garmetor.core.domain.di.AuthorizedFlowResult>?") {
                    // This lambda runs each time the factory is asked for a coordinator, with the
                    // caller's scope and state. It resolves its other dependencies at that moment.
                    // Those looked up through a LazyMap return the same instances for every
                    // coordinator this component creates, while uncached ones such as the parent's
                    // calls depend on the parent.
                    provideAuthorizedFlowCoordinator(coroutineScope()) { scope: CoroutineScope, state: AuthorizedFlowState ->
                        AuthorizedFlowCoordinator(
                            scope,
                            state,
                            parentComponent.bottomBarController(),
                            accountInfoModel(),
                            (parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.websocket.domain.WebSocketModel") {
                                    // WebSocketModel is cached app-wide but is built from what
                                    // this component supplies on first request. It is given the
                                    // grandparent's scope rather than coroutineScope(), so its
                                    // scope is not this component's.
                                    WebSocketModel(
                                        parentComponent.parentComponent.provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
                                            WebSocketConnectionHelperImpl(
                                                parentComponent.parentComponent.context,
                                                webSocketApi,
                                                (parentComponent.parentComponent as ScopedComponent)._scoped
                                                    .get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                                                        // WebSocketRestApi is cached app-wide and built from
                                                        // the authorized Retrofit.
                                                        parentComponent.parentComponent.provideWebSocketRestApi(retrofit)
                                                    },
                                                webSocketEventSource,
                                                parentComponent.parentComponent.sessionStore(),
                                                userPreferences,
                                            ),
                                        ),
                                        webSocketApi,
                                        parentComponent.parentComponent.scope,
                                    )
                                },
                            parentComponent.parentComponent.tradingSocketLease,
                            blockingErrorSink,
                            parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.authSessionRepository(),
                            parentComponent.uiActionMediator(),
                            parentComponent.parentComponent.deepLinkModel(),
                            googleAuthNotificationMediator(),
                            parentComponent.parentComponent.appLocaleModel(),
                            parentComponent.linearFlowEngineStore(),
                            parentComponent.authorizedFlowComponent(),
                            parentComponent.parentComponent.pushMessageRepository(),
                            _scoped.get("com.garmetor.jaldalia.feature.authorized.domain.AuthorizedModel") {
                                // AuthorizedModel and its repository are cached per component; the
                                // repository takes only the websocket event stream.
                                AuthorizedModel(
                                    provideAuthorizedDataRepositoryAuthorizedRepository(
                                        _scoped.get("com.garmetor.jaldalia.feature.authorized.`data`.AuthorizedDataRepository") {
                                            AuthorizedDataRepository(webSocketEventSource)
                                        },
                                    ),
                                )
                            },
                            _scoped.get("com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel") {
                                // Cached per component and given the component scope. Its
                                // repository and GoogleAuthReminderApi are cached app-wide, so a
                                // new component instance reuses them.
                                GoogleAuthenticatorModel(
                                    coroutineScope(),
                                    parentComponent.parentComponent.provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                                        (parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                                GoogleAuthenticatorRepositoryImpl(
                                                    (parentComponent.parentComponent as ScopedComponent)._scoped
                                                        .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                                            parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                                                        },
                                                    userPreferences,
                                                )
                                            },
                                    ),
                                )
                            },
                            accountsMediator(),
                            parentComponent.eventSource(),
                        )
                    }
                },
            )
        }

    /**
     * One CoroutineScope per component, stored under the qualified key for the authorized scope.
     * Every model, engine and coordinator factory built here that takes a scope gets this one,
     * except WebSocketModel, which takes the grandparent's scope.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=AuthorizedScope)kotlinx.coroutines.CoroutineScope") {
            providesAuthorizedScopeCoroutineScope()
        }

    /**
     * Same pattern as chatsFlowComponent: a fresh flow component per call.
     */
    override fun dashboardFlowComponent(): DashboardFlowComponent =
        provideDashboardFlowComponent(provideDashboardInAuthorizedFactory())

    /**
     * Cached per component. It combines the feedback model with the parent's UI action mediator,
     * app launcher, view events mediator and activity, and the grandparent's target app. It holds
     * that activity reference for as long as this component's map keeps the engine.
     */
    override fun feedbackEngine(): FeedbackEngine =
        _scoped.get("com.garmetor.common.feature.feedback.ui.FeedbackEngine") {
            FeedbackEngine(
                feedbackModel,
                parentComponent.uiActionMediator(),
                parentComponent.appLauncher(),
                parentComponent.parentComponent.targetApp(),
                parentComponent.viewEventsHostMediator,
                parentComponent.activity,
                coroutineScope(),
            )
        }

    /**
     * A fresh flow component per call, like the other flow component overrides.
     */
    override fun financesFlowComponent(): FinancesFlowComponent =
        provideFinancesFlowComponent(provideFinancesInAuthorizedFactory())

    /**
     * Wraps the parent's merged providers in a one-element set and passes it to
     * parentViewModelProviders; a new set is built on each call.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(setOf(parentComponent.emptyMergedViewModelProviders()))

    /**
     * A fresh flow component per call.
     */
    override fun globalSearchFlowComponent(): GlobalSearchFlowComponent =
        provideGlobalSearchFlowComponent(provideGlobalSearchInAuthorizedFactory())

    /**
     * Cached per component over the parent's tutorial engine. Every coordinator built here
     * receives this same mediator.
     */
    override fun googleAuthNotificationMediator(): GoogleAuthenticationNotificationBottomSheetMediator =
        _scoped.get("com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator") {
            GoogleAuthenticationNotificationBottomSheetMediator(parentComponent.tutorialEngine())
        }

    /**
     * A fresh flow component per call.
     */
    override fun marketFlowComponent(): MarketFlowComponent =
        provideMarketFlowComponent(provideMarketInAuthorizedFactory())

    override fun moreFlowComponent(): MoreFlowComponent =
        provideMoreFlowComponent(provideMoreInAuthorizedFactory())

    override fun portfolioFlowComponent(): PortfolioFlowComponent =
        providePortfolioFlowComponent(providePortfolioInAuthorizedFactory())

    override fun profileFlowComponent(): ProfileFlowComponent =
        provideProfileFlowComponent(provideProfileInAuthorizedFactory())

    override fun tradersFlowComponent(): TradersFlowComponent =
        provideTradersFlowComponent(provideTradersInAuthorizedFactory())

    /**
     * Builds a new set on every call. Each entry binds a lambda that creates a view model from its
     * screen arguments, such as a symbol, trader, trade list or account, so view models are never
     * cached here. The models and mediators they receive come from the component's caches and are
     * shared. For example, two OpenTradeViewModel instances for different symbols get the same
     * TradeModel and AccountsModel.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCopyingConfigurationViewModel { traderId ->
            CopyingConfigurationViewModel(
                traderId,
                tradersModel,
                accountInfoModel(),
                parentComponent.eventSink(),
                baseUrlProvider,
            )
        },
        bindQuickCopyingViewModel { trader ->
            QuickCopyingViewModel(
                trader,
                tradersModel,
                accountInfoModel(),
                parentComponent.eventSink(),
            )
        },
        bindStopCopyingAllViewModel { traderIds ->
            StopCopyingAllViewModel(traderIds, tradersModel)
        },
        bindInstrumentAnalyticsViewModel { symbol ->
            InstrumentAnalyticsViewModel(symbol, tradeModel)
        },
        bindInstrumentDetailsViewModel { symbol ->
            InstrumentDetailsViewModel(
                symbol,
                tradeModel,
                accountInfoModel(),
                commonRepository,
                function1LimitsConfigurationEngineParamsLimitsConfigurationEngine,
                baseUrlProvider,
                parentComponent.parentComponent.featureManager(),
            )
        },
        bindFullscreenChartViewModel { symbol ->
            FullscreenChartViewModel(
                symbol,
                tradeModel,
                function1LimitsConfigurationEngineParamsLimitsConfigurationEngine,
                baseUrlProvider,
            )
        },
        bindChangeTradeViewModel { instrument, tab, code ->
            ChangeTradeViewModel(
                instrument,
                tab,
                code,
                tradeModel,
                accountInfoModel(),
                baseUrlProvider,
                parentComponent.moneyFormatter(),
                parentComponent.parentComponent.settingsModel(),
                parentComponent.appLauncher(),
                function1LimitsConfigurationEngineParamsLimitsConfigurationEngine,
            )
        },
        bindCloseTradeViewModel { trade ->
            CloseTradeViewModel(trade, tradeModel, accountInfoModel())
        },
        bindOpenTradeViewModel { symbol, direction ->
            OpenTradeViewModel(
                symbol,
                direction,
                tradeModel,
                accountInfoModel(),
                accountsMediator(),
                baseUrlProvider,
                function1LimitsConfigurationEngineParamsLimitsConfigurationEngine,
            )
        },
        bindCloseAllTradesViewModel { trades ->
            CloseAllTradesViewModel(trades, tradeModel)
        },
        bindCancelAllPendingTradesViewModel { trades ->
            CancelAllPendingTradesViewModel(trades, tradeModel)
        },
        bindAccountsViewModel {
            // Takes no screen arguments; it needs only the shared accounts model and mediator.
            AccountsViewModel(accountInfoModel(), accountsMediator())
        },
        bindTradingActivationViewModel { account, from ->
            TradingActivationViewModel(accountInfoModel(), accountsMediator(), account, from)
        },
        bindCreateAccountViewModel {
            // Also argument-free; it adds the parent's UI action mediator to the shared accounts
            // model and mediator.
            CreateAccountViewModel(
                accountInfoModel(),
                accountsMediator(),
                parentComponent.uiActionMediator(),
            )
        },
        bindAccountDetailsViewModel { account ->
            AccountDetailsViewModel(parentComponent.appLauncher(), accountInfoModel(), account)
        },
        bindAccountSettingsViewModel { settings ->
            AccountSettingsViewModel(settings, accountInfoModel())
        },
    )
}
