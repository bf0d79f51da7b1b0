/*
 * Builds the object graph for the traders flow from a parent authorized component. It hands out
 * the traders model, the flow's coordinator factory and coroutine scope, and the factories for its
 * view models. Each private getter assembles one dependency on every read and stores the costly
 * ones in one of three LazyMap caches: this component's own map, the parent's map, or the scoped
 * ancestor's map. The map a binding uses decides how widely its instance is shared. Reading
 * retrofit, tradeModel or tradersModel pulls a long chain of getters: JSON, base URL, two HTTP
 * clients with their Retrofit instances, then APIs and repositories. Public methods can be called
 * in any order, since every getter builds what it needs on demand.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.feedback.data.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.account.data.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.traders.data.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Each call builds a separate component with an empty own cache, so its coordinator factory and
 * coroutine scope are new. Bindings kept in the parent's or the ancestor's map are shared with
 * earlier components built on the same parent.
 */
fun KClass<TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

// Traders flow component; scoped instances are cached in the owning component's LazyMap by binding key.
class InjectTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    /**
     * This component's own cache. Only coordinatorFactory() and coroutineScope() store here. Every
     * other cached binding goes into the map of parentComponent or of
     * ComponentAncestors.scopedAncestor(this). A binding moved between maps changes which components
     * share its instance.
     */
    override val _scoped: LazyMap = LazyMap()

    // Not cached as a whole: each read calls provideAccountsDataRepositoryAccountsRepository
    // again, but passes it the AccountsDataRepository kept in the parent's map, so every read
    // wraps the same repository.
    private val accountsRepository: AccountsRepository
        get() {
            // Guards the casts below; a parent that is not a ScopedComponent fails here with
            // IllegalArgumentException instead of a ClassCastException later.
            require(parentComponent is ScopedComponent)
            return parentComponent.provideAccountsDataRepositoryAccountsRepository(
                (parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository") {
                        // Built once per parent. Its AccountsApi is cached in the parent's map
                        // next to it, not in the ancestor's map where the trade and traders APIs
                        // are kept.
                        AccountsDataRepository(
                            (parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi") {
                                    // The API is made from the authorized retrofit, so the first
                                    // account request may build the whole HTTP stack below it.
                                    parentComponent.bindAccountsApi(retrofit)
                                },
                            parentComponent.parentComponent.parentComponent.sessionStore(),
                            webSocketEventSource,
                            parentComponent.parentComponent.parentComponent.appPreferences(),
                            userPreferences,
                        )
                    }
            )
        }

    // Uncached: a new interceptor is built from the app context on every read, so the locale
    // client and the authorized client each get their own instance.
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

    // Uncached; each client gets its own interceptor, built over whatever authSessionRepository()
    // returns three parents up.
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

    // The UserAuthenticator is cached in the ancestor's map, but the provide call that adapts it
    // to okhttp3.Authenticator runs on every read. Building the authorized client reads this
    // twice, once for the locale client and once for itself.
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                    UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
                }
        )

    // Cached whole in the ancestor's map, and the BaseUrlDataRepository it wraps is cached under
    // its own key. instrumentIconCreator, both Retrofit instances and several view models read
    // this provider.
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
                ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                    parentComponent.parentComponent.parentComponent.buildConfiguration(),
                    ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                            .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                                BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                            }
                    ),
                )
            }

    // One sink per scoped ancestor; the locale client and the authorized client both receive this
    // same instance.
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") { BlockingErrorSink() }

    // As with accountsRepository, the wrapper is rebuilt on each read, while CommonDataRepository,
    // UserApi and VerificationApi are cached in the ancestor's map.
    private val commonRepository: CommonRepository
        get() = ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                .get("com.garmetor.common.`data`.CommonDataRepository") {
                    CommonDataRepository(
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                            .get("com.garmetor.common.`data`.UserApi") {
                                // Both APIs come from the authorized retrofit, not from the locale
                                // one.
                                ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                            },
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                            .get("com.garmetor.common.`data`.VerificationApi") {
                                ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                            },
                        parentComponent.parentComponent.parentComponent.sessionStore(),
                    )
                }
        )

    // Cached in the ancestor's map; the first use also builds baseUrlProvider if that is not
    // cached yet.
    private val instrumentIconCreator: InstrumentIconCreator
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") {
                InstrumentIconCreator(baseUrlProvider)
            }

    // Cached once per ancestor and passed to the WebSocket dispatcher, both HTTP clients, both
    // Retrofit instances and the trade code, so all of them share one Json configuration.
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("kotlinx.serialization.json.Json") {
                // The sets are nested and each holds one element: provideJson gets a set holding
                // the form result serializer, which is itself built from a set holding only the
                // auth form response serializer.
                parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
            }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
                parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
            }

    // Keys carry the qualifier as a prefix, so "@Authorizedretrofit2.Retrofit" and
    // "@Localeretrofit2.Retrofit" are two separate cache entries of one type; changing a key
    // separates that entry from any other reader of the same string. The first read builds, in
    // order, the locale client, the locale Retrofit, LocaleApi, the locale repository, the
    // authorized client and finally this Retrofit. Later reads return the cached instance.
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("@Authorizedretrofit2.Retrofit") {
                ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                    json,
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                        .get("@Authorizedokhttp3.OkHttpClient") {
                            // The authorized client takes the locale repository as an argument, so
                            // the whole locale client stack is built before this client. Both
                            // clients receive the same cached json, blocking sink and error
                            // handler.
                            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                                json,
                                authenticator,
                                authHeaderInterceptor,
                                ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                        .get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                                            // AppLocaleDataRepository is cached under its own key.
                                            // The provide call around it is not cached, but it
                                            // runs only inside this client's builder.
                                            AppLocaleDataRepository(
                                                ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                                                    LocaleApiProviderImpl(
                                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                            .get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                                // LocaleApi is built from the locale Retrofit, not
                                                                // from the authorized one.
                                                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                                        .get("@Localeretrofit2.Retrofit") {
                                                                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                                                                json,
                                                                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                                                    .get("@Localeokhttp3.OkHttpClient") {
                                                                                        // Takes the same interceptor kinds as the authorized
                                                                                        // client, but not the locale repository or the build
                                                                                        // configuration. AppSourceQueryInterceptor is
                                                                                        // constructed new here and again for the authorized
                                                                                        // client.
                                                                                        ComponentAncestors.scopedAncestor(this).provideLocaleClient(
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
                                                                        }
                                                                )
                                                            }
                                                    )
                                                ),
                                                parentComponent.parentComponent.parentComponent.appPreferences(),
                                            )
                                        }
                                ),
                                AppSourceQueryInterceptor(),
                                appsFlyerIdQueryInterceptor,
                                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                                blockingErrorSink,
                                userAgentHeaderInterceptor,
                                userModeAccessDeniedErrorHandler,
                            )
                        },
                    nonApiErrorConverter,
                    baseUrlProvider,
                )
            }

    // Cached per ancestor and shared by TradeDataRepository, TrailingStopHandlerImpl and
    // TradersRepositoryImpl, so trade code and traders code read one database.
    private val tradeDatabase: TradeDatabase
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase") {
                ComponentAncestors.scopedAncestor(this).provideTradeDatabase(parentComponent.parentComponent.parentComponent.context)
            }

    // TradeModel, and the repository, trailing stop handler and feedback model it uses, are cached
    // in the parent's map. The Signals, History and Trade APIs go into the ancestor's map. Every
    // traders component on the same parent therefore gets one TradeModel. Only the QuateVel
    // factory reads this getter.
    private val tradeModel: TradeModel
        get() {
            // Same guard as in accountsRepository; the casts below depend on it.
            require(parentComponent is ScopedComponent)
            return (parentComponent as ScopedComponent)._scoped
                .get("com.garmetor.jaldalia.feature.trade.domain.TradeModel") {
                    TradeModel(
                        parentComponent.provideTradeDataRepositoryTradeRepository(
                            (parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository") {
                                    // Built once per parent. Its webSocketApi and
                                    // webSocketEventSource are fresh wrappers, but both wrap the
                                    // one cached WebSocketDispatcher that TrailingStopHandlerImpl
                                    // also reaches.
                                    TradeDataRepository(
                                        webSocketApi,
                                        webSocketEventSource,
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                            .get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi") {
                                                // All three trade APIs are made from the authorized
                                                // retrofit.
                                                ComponentAncestors.scopedAncestor(this).bindSignalsApi(retrofit)
                                            },
                                        userPreferences,
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                            .get("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi") {
                                                ComponentAncestors.scopedAncestor(this).bindHistoryApi(retrofit)
                                            },
                                        json,
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                            .get("com.garmetor.jaldalia.feature.trade.`data`.TradeApi") {
                                                ComponentAncestors.scopedAncestor(this).bindTradeApi(retrofit)
                                            },
                                        instrumentIconCreator,
                                        tradeDatabase,
                                        commonRepository,
                                    )
                                }
                        ),
                        accountsRepository,
                        commonRepository,
                        parentComponent.provideTrailingStopHandlerImplTrailingStopHandler(
                            (parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl") {
                                    // Receives the parent's coroutineScope(), not the
                                    // traders-scoped one held by this component.
                                    TrailingStopHandlerImpl(
                                        json,
                                        webSocketEventSource,
                                        webSocketApi,
                                        tradeDatabase,
                                        parentComponent.coroutineScope(),
                                    )
                                }
                        ),
                        (parentComponent as ScopedComponent)._scoped
                            .get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
                                // Cached in the parent's map under its own key, so any other
                                // binding on the same parent that reads this key gets the same
                                // FeedbackModel.
                                FeedbackModel(
                                    parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                                        (parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
                                                FeedbackDataRepository(
                                                    parentComponent.parentComponent.parentComponent.appPreferences(),
                                                    parentComponent.parentComponent.parentComponent.remoteConfig,
                                                )
                                            }
                                    ),
                                    commonRepository,
                                    parentComponent.parentComponent.parentComponent.featureManager(),
                                    parentComponent.coroutineScope(),
                                )
                            },
                        parentComponent.coroutineScope(),
                    )
                }
        }

    // Uncached, rebuilt from the app context on every read.
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

    // One handler per ancestor, shared by both HTTP clients.
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
                UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
            }

    // The wrapper is rebuilt on each read over one cached UserDataPreferences.
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                .get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                    UserDataPreferences(
                        parentComponent.parentComponent.parentComponent.context,
                        parentComponent.parentComponent.parentComponent.sessionStore(),
                    )
                }
        )

    // Recomputed on each read from the cached dispatcher, so this view and webSocketEventSource
    // always wrap the same WebSocketDispatcher instance.
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    // Depends on json, so the first read may build json as well.
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") { WebSocketDispatcher(json) }

    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    // Stored in this component's own map, so it is kept only as long as this component is. The
    // scope passed in is this component's traders scope.
    override fun coordinatorFactory(): CoordinatorFactory<TradersFlowState, TradersFlowResult> =
        _scoped.get(
            "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.traders.routing.TradersFlowState, com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult>"
        ) {
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    // The qualifier in the key keeps this scope apart from any other CoroutineScope entry. Each
    // component built by create gets its own scope.
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=TradersScope)kotlinx.coroutines.CoroutineScope") {
            providesTradersScopeCoroutineScope()
        }

    // Returns whatever the parent returns; this flow creates no finances component of its own.
    override fun financesFlowComponent(): FinancesFlowComponent = parentComponent.financesFlowComponent()

    // Passes the parent's flow providers through parentViewModelProviders, so this flow's set is
    // built from them rather than replacing them.
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    override fun profileFlowComponent(): ProfileFlowComponent = parentComponent.profileFlowComponent()

    // Cached in the parent's map, not in this component's map. The model therefore outlives this
    // component and is shared by all traders components on that parent and by every view model
    // below, each of which calls this method.
    override fun tradersModel(): TradersModel {
        require(parentComponent is ScopedComponent)
        return (parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.jaldalia.feature.traders.domain.TradersModel") {
                // Uses the parent's coroutineScope(), not this component's.
                TradersModel(
                    parentComponent.provideTradersRepositoryImplTradersRepository(
                        (parentComponent as ScopedComponent)._scoped
                            .get("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl") {
                                // Cached in the parent's map, while its TradersApi goes into the
                                // ancestor's map.
                                TradersRepositoryImpl(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                        .get("com.garmetor.jaldalia.feature.traders.`data`.TradersApi") {
                                            ComponentAncestors.scopedAncestor(this).bindTradersApi(retrofit)
                                        },
                                    userPreferences,
                                    parentComponent.parentComponent.parentComponent.sessionStore(),
                                    webSocketEventSource,
                                    instrumentIconCreator,
                                    tradeDatabase,
                                )
                            }
                    ),
                    accountsRepository,
                    parentComponent.accountInfoModel(),
                    commonRepository,
                    parentComponent.coroutineScope(),
                )
            }
    }

    // Builds a new set of eleven provider objects on each call. The lambdas run only when a view
    // model is created. Each one calls tradersModel(), so all these view models share one cached
    // TradersModel. Arguments such as tab, trader or id come from whoever invokes the lambda.
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindAllStatisticsViewModel { tab, from ->
            AllStatisticsViewModel(tradersModel(), tab, from)
        },
        bindCopyingLimitsViewModel { trader, type ->
            CopyingLimitsViewModel(trader, type, tradersModel())
        },
        bindStartCopyingViewModel { trader ->
            StartCopyingViewModel(
                trader,
                tradersModel(),
                parentComponent.accountInfoModel(),
                parentComponent.parentComponent.eventSink(),
                baseUrlProvider,
            )
        },
        bindFullscreenChartViewModel { id ->
            FullscreenChartViewModel(id, tradersModel(), baseUrlProvider)
        },
        bindTraderListViewModel {
            // Reads settingsModel() from three parents up and accountsMediator() from the direct
            // parent.
            TraderListViewModel(
                tradersModel(),
                parentComponent.parentComponent.parentComponent.settingsModel(),
                parentComponent.accountsMediator(),
            )
        },
        bindTradersFilterViewModel { category ->
            TradersFilterViewModel(category, tradersModel())
        },
        bindMyQuateVelViewModel { account ->
            MyQuateVelViewModel(
                tradersModel(),
                parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.userModelModel(),
                baseUrlProvider,
                account,
            )
        },
        bindCopyingListViewModel { type ->
            CopyingListViewModel(tradersModel(), type)
        },
        bindProfileSettingsViewModel { enabled ->
            ProfileSettingsViewModel(tradersModel(), enabled)
        },
        bindPartnerDetailsViewModel { partner, items ->
            PartnerDetailsViewModel(tradersModel(), partner, items)
        },
        bindQuateVelViewModel { id ->
            QuateVelViewModel(
                id,
                tradersModel(),
                parentComponent.parentComponent.eventSink(),
                tradeModel,
                baseUrlProvider,
                { params ->
                    LimitsConfigurationEngine(params, tradeModel, parentComponent.accountInfoModel())
                },
            )
        },
    )
}
