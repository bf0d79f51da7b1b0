/*
 * Wires the dashboard flow under parentComponent. It provides calendar, hint, instrument, signal,
 * trader and main dashboard view models over a DashboardModel kept by this component, and over
 * trade, traders and account objects kept in parentComponent's map. Each scoped object is fetched
 * by string key from one of three LazyMaps: this component's, parentComponent's, or the ancestor's
 * map on the component that ComponentAncestors.scopedAncestor(this) returns. Its first read builds
 * it and later reads return it. Getters that touch parentComponent's map begin with
 * require(parentComponent is ScopedComponent), so a parent without a map throws
 * IllegalArgumentException before anything is built.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.`data`.locale.AppLocaleDataRepository
import com.garmetor.common.app.`data`.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.`data`.storage.UserDataPreferences
import com.garmetor.common.`data`.CommonDataRepository
import com.garmetor.common.`data`.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.`data`.UserAuthenticator
import com.garmetor.common.feature.auth.`data`.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.websocket.`data`.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.`data`.WebSocketDispatcher
import com.garmetor.common.websocket.`data`.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.`data`.network.NonApiErrorConverter
import com.garmetor.core.`data`.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.`data`.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.`data`.network.interceptor.BlockingErrorSink
import com.garmetor.core.`data`.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.`data`.storage.BaseUrlDataRepository
import com.garmetor.core.`data`.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.dashboard.`data`.DashboardDataRepository
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.HintViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments.InstrumentsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter.SignalsFilterViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.TradersViewModel
import com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase
import com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.`internal`.LazyMap
import me.tatarka.inject.`internal`.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Forwards the parent to this subclass's constructor, so callers can write the abstract class's
 * ::class.create(parent).
 */
public inline fun KClass<DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectDashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

public class InjectDashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Holds only the flow scope, the coordinator factory, DashboardModel and
  // DashboardDataRepository; every other cached object lives in parentComponent's map or the
  // ancestor's.
  override val _scoped: LazyMap = LazyMap()

  // Each read checks the parent and runs the provide wrapper. AccountsDataRepository and its
  // AccountsApi are cached in parentComponent's map, while the retrofit behind that API comes from
  // the ancestor's map.
  private val accountsRepository: AccountsRepository
    get() {
      // Throws IllegalArgumentException with "Failed requirement." when parentComponent is not a
      // ScopedComponent; the casts below rely on it.
      require(parentComponent is ScopedComponent)
      return parentComponent.provideAccountsDataRepositoryAccountsRepository(
        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository") {
          AccountsDataRepository(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi") {
              // AccountsApi, CalendarApi and BannersApi are bound by parentComponent; every other
              // API in this class is bound by the ancestor.
              parentComponent.bindAccountsApi(retrofit)
            },
            parentComponent.parentComponent.parentComponent.sessionStore(),
            webSocketEventSource,
            parentComponent.parentComponent.parentComponent.appPreferences(),
            userPreferences
          )
        }
      )
    }

  // No cache: each read builds a new interceptor from the context three levels up.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

  // Also uncached; each read wraps authSessionRepository() in a new interceptor.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

  // There is one UserAuthenticator per ancestor map; only the provide call around it repeats on
  // each read.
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

  // There is one sink per ancestor map, handed to both the authorized and locale clients.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  // The wrapper runs per read around one cached CommonDataRepository, whose UserApi and
  // VerificationApi bind to retrofit. dashboardModel reads it twice, and tradeModel,
  // tradeRepository and tradersModel once each; all receive the same underlying repository.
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
          parentComponent.parentComponent.parentComponent.sessionStore()
        )
      }
    )

  // DashboardModel lives in this component's map, so a new dashboard component gets a new model,
  // while TradeModel and TradersModel stay in parentComponent's map. It takes the data repository,
  // tradeRepository, this flow's coroutineScope() and commonRepository.
  private val dashboardModel: DashboardModel
    get() {
      // Checked on every read, even once the model is cached, because the CalendarApi and
      // BannersApi entries cast parentComponent.
      require(parentComponent is ScopedComponent)
      return _scoped.get("com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel") {
        DashboardModel(
          provideDashboardDataRepositoryDashboardRepository(
            _scoped.get("com.garmetor.jaldalia.feature.dashboard.`data`.DashboardDataRepository") {
              DashboardDataRepository(
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.dashboard.`data`.CalendarApi") {
                  parentComponent.bindCalendarApi(retrofit)
                },
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.dashboard.`data`.BannersApi") {
                  parentComponent.bindBannersApi(retrofit)
                },
                webSocketApi,
                webSocketEventSource,
                userPreferences,
                instrumentIconCreator,
                commonRepository
              )
            }
          ),
          tradeRepository,
          coroutineScope(),
          commonRepository
        )
      }
    }

  // Built from baseUrlProvider and cached in the ancestor's map. The dashboard repository, the
  // trade repository and TradersRepositoryImpl receive it.
  private val instrumentIconCreator: InstrumentIconCreator
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") {
      InstrumentIconCreator(baseUrlProvider)
    }

  // Json comes from provideJson three levels up with a one-element serializer set, itself built
  // from a one-element set; it is cached once in the ancestor's map.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  // The converter comes from three levels up and is cached, so both Retrofit builders share it.
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  // The first read builds depth first: json, then the authorized client with the authenticator,
  // the header interceptor and the locale repository. The locale repository's own build makes the
  // locale Retrofit and the locale client. Then come the converter and baseUrlProvider. Later
  // reads return the cached Retrofit.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
        json,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
          // Cached under "@Authorizedokhttp3.OkHttpClient". The locale repository is its fourth
          // argument and buildConfiguration() its seventh.
          ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
            json,
            authenticator,
            authHeaderInterceptor,
            ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built once per ancestor map. The LocaleApiProviderImpl exists only inside that
                // build, and the app preferences come from three levels up.
                AppLocaleDataRepository(
                  ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                            // "@Localeretrofit2.Retrofit" is a different key from
                            // "@Authorizedretrofit2.Retrofit", so both Retrofit instances coexist
                            // in one map.
                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                              json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                // The locale client receives no locale repository, so that
                                // repository never needs itself to be built. It still carries the
                                // authenticator and the auth header.
                                ComponentAncestors.scopedAncestor(this).provideLocaleClient(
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
                  parentComponent.parentComponent.parentComponent.appPreferences()
                )
              }
            ),
            AppSourceQueryInterceptor(),
            appsFlyerIdQueryInterceptor,
            parentComponent.parentComponent.parentComponent.buildConfiguration(),
            blockingErrorSink,
            userAgentHeaderInterceptor,
            userModeAccessDeniedErrorHandler
          )
        },
        nonApiErrorConverter,
        baseUrlProvider
      )
    }

  // Provided from the context three levels up and cached once in the ancestor's map. The trade
  // repository, the trailing stop handler and the traders repository share it.
  private val tradeDatabase: TradeDatabase
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase") {
      ComponentAncestors.scopedAncestor(this).provideTradeDatabase(parentComponent.parentComponent.parentComponent.context)
    }

  // Cached in parentComponent's map under a key that the market and portfolio components also
  // write. Whichever reads it first decides its repositories, trailing stop handler and feedback
  // model.
  private val tradeModel: TradeModel
    get() {
      require(parentComponent is ScopedComponent)
      return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.domain.TradeModel") {
        TradeModel(
          tradeRepository,
          accountsRepository,
          commonRepository,
          parentComponent.provideTrailingStopHandlerImplTrailingStopHandler(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl") {
              // The trailing stop handler is also cached in parentComponent's map and runs on
              // parentComponent.coroutineScope(), not on this flow's scope. It reads json, the
              // event source, webSocketApi and tradeDatabase.
              TrailingStopHandlerImpl(
                json,
                webSocketEventSource,
                webSocketApi,
                tradeDatabase,
                parentComponent.coroutineScope()
              )
            }
          ),
          (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
            // FeedbackModel uses the parent key that finances, market, more and portfolio also
            // write. It is built from app preferences, remoteConfig, commonRepository,
            // featureManager() and parentComponent.coroutineScope().
            FeedbackModel(
              parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
                  FeedbackDataRepository(
                    parentComponent.parentComponent.parentComponent.appPreferences(),
                    parentComponent.parentComponent.parentComponent.remoteConfig
                  )
                }
              ),
              commonRepository,
              parentComponent.parentComponent.parentComponent.featureManager(),
              parentComponent.coroutineScope()
            )
          },
          parentComponent.coroutineScope()
        )
      }
    }

  // TradeDataRepository is cached in parentComponent's map and its three APIs in the ancestor's;
  // the provide wrapper runs on each read. dashboardModel and tradeModel both read it.
  private val tradeRepository: TradeRepository
    get() {
      require(parentComponent is ScopedComponent)
      return parentComponent.provideTradeDataRepositoryTradeRepository(
        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository") {
          TradeDataRepository(
            webSocketApi,
            webSocketEventSource,
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi") {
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
            commonRepository
          )
        }
      )
    }

  // TradersModel and its repository live in parentComponent's map; only TradersApi goes to the
  // ancestor's. It also takes accountsRepository, parentComponent.accountInfoModel() and the
  // parent's coroutineScope().
  private val tradersModel: TradersModel
    get() {
      require(parentComponent is ScopedComponent)
      return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.domain.TradersModel") {
        TradersModel(
          parentComponent.provideTradersRepositoryImplTradersRepository(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl") {
              TradersRepositoryImpl(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.`data`.TradersApi") {
                  ComponentAncestors.scopedAncestor(this).bindTradersApi(retrofit)
                },
                userPreferences,
                parentComponent.parentComponent.parentComponent.sessionStore(),
                webSocketEventSource,
                instrumentIconCreator,
                tradeDatabase
              )
            }
          ),
          accountsRepository,
          parentComponent.accountInfoModel(),
          commonRepository,
          parentComponent.coroutineScope()
        )
      }
    }

  // Uncached; a new instance per read.
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

  // A cached handler built from sessionStore() three levels up.
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
      UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
    }

  // A wrapper over a cached UserDataPreferences built from the context and session store three
  // levels up. The accounts, dashboard, trade and traders repositories and the connection helper
  // all receive it.
  private val userPreferences: UserPreferences
    get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
        UserDataPreferences(
          parentComponent.parentComponent.parentComponent.context,
          parentComponent.parentComponent.parentComponent.sessionStore()
        )
      }
    )

  // Both webSocketApi and webSocketEventSource derive from the one cached dispatcher.
  private val webSocketApi: WebSocketApi
    get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

  // Needs json; there is one dispatcher per ancestor map.
  private val webSocketDispatcher: WebSocketDispatcher
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
      WebSocketDispatcher(json)
    }

  // Read by the accounts, dashboard, trade and traders repositories, the trailing stop handler and
  // the connection helper.
  private val webSocketEventSource: WebSocketEventSource
    get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

  // Cached in this component's map; built with this flow's coroutineScope() as its only argument.
  override fun coordinatorFactory(): CoordinatorFactory<DashboardFlowState, DashboardFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState, com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult>") {
        coordinatorFactoryProvider(coroutineScope())
      }

  // The FlowCoroutineScope qualifier with DashboardScope in the key keeps this scope apart from
  // other flows' scopes.
  override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=DashboardScope)kotlinx.coroutines.CoroutineScope") {
        providesDashboardScopeCoroutineScope()
      }

  // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  // Builds a new set per call. CalendarDetailsViewModel, InstrumentsViewModel, SignalsViewModel
  // and TradersViewModel get a value from their bind call. The calendar and signal screens share
  // this component's DashboardModel, and the instrument, signal and main screens share
  // parentComponent's TradeModel.
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindCalendarsViewModel { CalendarsViewModel(dashboardModel) },
    bindCalendarFilterViewModel { CalendarFilterViewModel(dashboardModel) },
    bindCalendarDetailsViewModel { id -> CalendarDetailsViewModel(id, dashboardModel) },
    bindHintViewModel { HintViewModel() },
    bindInstrumentsViewModel { tab -> InstrumentsViewModel(tab, tradeModel) },
    bindDashboardMainViewModel {
      // The main screen gathers objects from every level: dashboardModel and tradeModel, a
      // connection helper, and tradersModel. It also takes the grandparent's event sink, tutorial
      // engine and UI action mediator, and the deep link and settings models from three levels up.
      DashboardMainViewModel(
        dashboardModel,
        tradeModel,
        ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
          WebSocketConnectionHelperImpl(
            parentComponent.parentComponent.parentComponent.context,
            webSocketApi,
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
              // The helper passed here is a new WebSocketConnectionHelperImpl each time a main
              // view model is built; only the WebSocketRestApi beneath it is cached.
              ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
            },
            webSocketEventSource,
            parentComponent.parentComponent.parentComponent.sessionStore(),
            userPreferences
          )
        ),
        tradersModel,
        parentComponent.parentComponent.eventSink(),
        parentComponent.parentComponent.parentComponent.deepLinkModel(),
        parentComponent.parentComponent.tutorialEngine(),
        parentComponent.parentComponent.parentComponent.settingsModel(),
        parentComponent.parentComponent.uiActionMediator()
      )
    },
    bindSignalsViewModel { tab -> SignalsViewModel(tab, dashboardModel, tradeModel) },
    bindSignalsFilterViewModel { SignalsFilterViewModel(dashboardModel, tradeModel) },
    bindTradersViewModel { category ->
      TradersViewModel(category, tradersModel, parentComponent.parentComponent.eventSink())
    }
  )
}
