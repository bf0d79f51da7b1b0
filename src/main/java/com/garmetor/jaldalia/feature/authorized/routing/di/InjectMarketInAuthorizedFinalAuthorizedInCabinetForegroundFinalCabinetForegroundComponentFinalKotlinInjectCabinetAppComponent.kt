/*
 * Wires the market flow under parentComponent: analytics list and detail, instrument list and main
 * market view models, over a MarketModel and TradeModel cached in parentComponent's map. Objects
 * come by string key from three LazyMaps: this component's (flow scope and coordinator factory
 * only), parentComponent's (market, trade, feedback and account objects), and the ancestor's map
 * on the component that ComponentAncestors.scopedAncestor(this) returns (APIs, clients and shared
 * repositories). Getters that touch parentComponent's map first require it to be a
 * ScopedComponent. So marketModel(), tradeModel, tradeRepository and feedbackModel throw
 * IllegalArgumentException for a parent without a map.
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
import com.garmetor.jaldalia.feature.market.data.MarketRepositoryImpl
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.routing.MarketFlowResult
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Forwards the parent to this subclass's constructor for callers of ::class.create(parent).
 */
public inline fun KClass<MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectMarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * Wiring for the market flow. Scoped instances are cached in the `_scoped` map of the
 * component that owns their scope.
 */
class InjectMarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    /**
     * This component's own cache. Only coordinatorFactory and coroutineScope use it directly.
     * Every other scoped binding goes into the map of whatever component ComponentAncestors.scopedAncestor(this) returns.
     */
    override val _scoped: LazyMap = LazyMap()

    // Uncached: each read makes a new interceptor from the context three levels up.
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

    // Uncached; wraps authSessionRepository() on each read.
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

    // There is one UserAuthenticator per ancestor map; the provide call repeats per read.
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
            }
        )

    // The provider and BaseUrlDataRepository sit under two keys in the ancestor's map;
    // instrumentIconCreator and both Retrofit builders read it.
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                    }
                )
            )
        }

    // There is one sink per ancestor map, shared by both clients.
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    // Read by feedbackModel, tradeModel, tradeRepository, marketModel() and MarketRepositoryImpl;
    // each read wraps the same cached CommonDataRepository.
    private val commonRepository: CommonRepository
        get() = ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                CommonDataRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                        ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                    },
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                    },
                    parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            }
        )

    // Cached in parentComponent's map under the key that the dashboard, finances, more and
    // portfolio components also write; whichever builds it first fixes its repository,
    // featureManager() and parent scope. AnalyticsDetailsViewModel and tradeModel read it.
    private val feedbackModel: FeedbackModel
        get() {
            // Throws IllegalArgumentException with "Failed requirement." if parentComponent is not
            // a ScopedComponent; the check runs on every read.
            require(parentComponent is ScopedComponent)
            return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
                FeedbackModel(
                    parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
                            // FeedbackDataRepository is built from app preferences and
                            // remoteConfig three levels up and cached in parentComponent's map.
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
            }
        }

    // Built from baseUrlProvider and cached in the ancestor's map; the trade and market
    // repositories receive it.
    private val instrumentIconCreator: InstrumentIconCreator
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") {
            InstrumentIconCreator(baseUrlProvider)
        }

    // Json comes from provideJson three levels up with a one-element serializer set and is cached
    // once in the ancestor's map.
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    // The converter comes from three levels up and is cached.
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    // The first read builds json, then the authorized client and, through its locale repository,
    // the locale Retrofit and client, then the converter and baseUrlProvider. MarketApi,
    // AccountsApi and the trade APIs bind to the result.
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // The authorized client is keyed "@Authorizedokhttp3.OkHttpClient". Its ten
                    // arguments come in a different order from the locale client's eight, so keep
                    // each call matched to its own parameter list.
                    ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                        json,
                        authenticator,
                        authHeaderInterceptor,
                        ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                                // Built once per ancestor map; its LocaleApiProviderImpl exists
                                // only inside that build.
                                AppLocaleDataRepository(
                                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                                        LocaleApiProviderImpl(
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                                        // The locale Retrofit sits under
                                                        // "@Localeretrofit2.Retrofit", distinct from the
                                                        // authorized key in the same map.
                                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                                            json,
                                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                                // The locale client gets no locale repository, so
                                                                // building that repository never needs itself.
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

    // Provided from the context three levels up and cached once in the ancestor's map;
    // TradeDataRepository and the trailing stop handler share it.
    private val tradeDatabase: TradeDatabase
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase") {
            ComponentAncestors.scopedAncestor(this).provideTradeDatabase(parentComponent.parentComponent.parentComponent.context)
        }

    // Cached in parentComponent's map under the key that dashboard and portfolio also write, so
    // the first of them to read it decides the objects it holds. Market builds the accounts
    // repository inline here and passes its own feedbackModel.
    private val tradeModel: TradeModel
        get() {
            // Checked on every read, even once the model is cached.
            require(parentComponent is ScopedComponent)
            return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.domain.TradeModel") {
                TradeModel(
                    tradeRepository,
                    parentComponent.provideAccountsDataRepositoryAccountsRepository(
                        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository") {
                            // The AccountsDataRepository key in parentComponent's map is the same
                            // one that dashboard and portfolio fill from their accountsRepository
                            // getters.
                            AccountsDataRepository(
                                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi") {
                                    // AccountsApi is cached in the parent's map, but the retrofit
                                    // behind it is resolved through ComponentAncestors.scopedAncestor(this). The first
                                    // caller decides which client it uses.
                                    parentComponent.bindAccountsApi(retrofit)
                                },
                                parentComponent.parentComponent.parentComponent.sessionStore(),
                                webSocketEventSource,
                                parentComponent.parentComponent.parentComponent.appPreferences(),
                                userPreferences,
                            )
                        }
                    ),
                    commonRepository,
                    parentComponent.provideTrailingStopHandlerImplTrailingStopHandler(
                        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl") {
                            // The trailing stop handler is cached in parentComponent's map and
                            // runs on parentComponent.coroutineScope() rather than this flow's
                            // scope.
                            TrailingStopHandlerImpl(
                                json,
                                webSocketEventSource,
                                webSocketApi,
                                tradeDatabase,
                                parentComponent.coroutineScope(),
                            )
                        }
                    ),
                    feedbackModel,
                    parentComponent.coroutineScope(),
                )
            }
        }

    // Read by tradeModel and marketModel(); each read runs the require and the provide wrapper.
    private val tradeRepository: TradeRepository
        get() {
            // Throws IllegalArgumentException when the parent has no map, before the cast below.
            require(parentComponent is ScopedComponent)
            // The provide wrapper runs on every access. The TradeDataRepository inside it is
            // created once, in the parent's map. Its SignalsApi, HistoryApi and TradeApi are
            // cached through ComponentAncestors.scopedAncestor(this) instead.
            return parentComponent.provideTradeDataRepositoryTradeRepository(
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository") {
                    // Built with the same argument list that dashboard and portfolio use when they
                    // fill this parent key.
                    TradeDataRepository(
                        webSocketApi,
                        webSocketEventSource,
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi") {
                            // SignalsApi, HistoryApi and TradeApi all bind to the authorized
                            // retrofit.
                            ComponentAncestors.scopedAncestor(this).bindSignalsApi(retrofit)
                        },
                        userPreferences,
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi") {
                            ComponentAncestors.scopedAncestor(this).bindHistoryApi(retrofit)
                        },
                        json,
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeApi") {
                            ComponentAncestors.scopedAncestor(this).bindTradeApi(retrofit)
                        },
                        instrumentIconCreator,
                        tradeDatabase,
                        commonRepository,
                    )
                }
            )
        }

    // Uncached; one per read.
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

    // A cached handler built from sessionStore() three levels up.
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
        }

    // A wrapper over a cached UserDataPreferences built from the context and session store three
    // levels up; the accounts, trade and market repositories receive it.
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            }
        )

    // Both webSocketApi and webSocketEventSource come from the one cached dispatcher.
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    // Needs json; there is one dispatcher per ancestor map.
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            WebSocketDispatcher(json)
        }

    // Read by the accounts, trade and market repositories and the trailing stop handler.
    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    // Cached in this component's map and built from this flow's coroutineScope().
    override fun coordinatorFactory(): CoordinatorFactory<MarketFlowState, MarketFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.market.routing.MarketFlowState, com.garmetor.jaldalia.feature.market.routing.MarketFlowResult>") {
            coordinatorFactoryProvider(coroutineScope())
        }

    // The MarketScope qualifier is part of the key, giving one scope per market component. The
    // market, trade and feedback models use parentComponent.coroutineScope() instead.
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=MarketScope)kotlinx.coroutines.CoroutineScope") {
            providesMarketScopeCoroutineScope()
        }

    // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders.
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    // MarketModel lives in parentComponent's map, not in this component's, so a new market
    // component under the same parent reuses it. Every view model lambda calls this method and
    // gets that instance.
    override fun marketModel(): MarketModel {
        // Runs on every call, including the calls from the four view model lambdas.
        require(parentComponent is ScopedComponent)
        return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.market.domain.MarketModel") {
            // Takes the market repository, commonRepository, tradeRepository and
            // parentComponent.coroutineScope().
            MarketModel(
                parentComponent.provideMarketRepositoryImplMarketRepository(
                    (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.market.`data`.MarketRepositoryImpl") {
                        // MarketRepositoryImpl is also cached in parentComponent's map, while its
                        // MarketApi goes to the ancestor's map.
                        MarketRepositoryImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.market.`data`.MarketApi") {
                                // MarketApi binds to the authorized retrofit.
                                ComponentAncestors.scopedAncestor(this).bindMarketApi(retrofit)
                            },
                            webSocketApi,
                            userPreferences,
                            webSocketEventSource,
                            instrumentIconCreator,
                            commonRepository,
                        )
                    }
                ),
                commonRepository,
                tradeRepository,
                parentComponent.coroutineScope(),
            )
        }
    }

    // Builds a new set per call. InstrumentsListViewModel gets a lambda that builds a new
    // LimitsConfigurationEngine for each params value, over tradeModel and accountInfoModel(). The
    // main screen receives isFifo, and the list screens receive a tab, from their bind calls.
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindAnalyticsDetailsViewModel { analytics: Analytics ->
            AnalyticsDetailsViewModel(analytics, marketModel(), feedbackModel)
        },
        bindAnalyticsListViewModel { tab: MarketTab ->
            AnalyticsListViewModel(marketModel(), tab)
        },
        bindInstrumentsListViewModel { tab: MarketTab, type: StockType ->
            InstrumentsListViewModel(
                marketModel(),
                tradeModel,
                parentComponent.parentComponent.parentComponent.settingsModel(),
                parentComponent.accountInfoModel(),
                parentComponent.parentComponent.eventSink(),
                { params: LimitsConfigurationEngineParams ->
                    LimitsConfigurationEngine(params, tradeModel, parentComponent.accountInfoModel())
                },
                parentComponent.parentComponent.parentComponent.featureManager(),
                tab,
                type,
            )
        },
        bindMarketMainViewModel { isFifo: Boolean ->
            MarketMainViewModel(
                marketModel(),
                tradeModel,
                parentComponent.parentComponent.parentComponent.featureManager(),
                isFifo,
            )
        },
    )
}
