/*
 * Wires the portfolio flow under parentComponent: chart, history, history details and filter,
 * profitability and main portfolio view models, over a PortfolioModel cached in parentComponent's
 * map. The main screen also pulls TradeModel and TradersModel from parentComponent's map, building
 * them under the keys that dashboard and market use if they are still missing. Only the flow scope
 * and coordinator factory use this component's own map. APIs, clients and shared repositories go
 * into the ancestor's map on the component that ComponentAncestors.scopedAncestor(this) returns.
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
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioDataRepository
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityViewModel
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.traders.data.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Forwards the parent to this subclass's constructor for callers of ::class.create(parent).
 */
public inline fun KClass<PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectPortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * Portfolio-level component. Values that must live as long as this flow are cached in its own
 * _scoped map. Repositories and models go into the parent's map, and shared infrastructure into
 * the map of ComponentAncestors.scopedAncestor(this), so that sibling components reuse them.
 */
public class InjectPortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Only the flow scope and the coordinator factory are stored here.
  override val _scoped: LazyMap = LazyMap()

  // Each read checks the parent and runs the provide wrapper. AccountsDataRepository and
  // AccountsApi are cached in parentComponent's map, and the retrofit behind the API in the
  // ancestor's.
  private val accountsRepository: AccountsRepository
    get() {
      // Throws IllegalArgumentException with "Failed requirement." when parentComponent is not a
      // ScopedComponent.
      require(parentComponent is ScopedComponent)
      return parentComponent.provideAccountsDataRepositoryAccountsRepository(
        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository") {
          AccountsDataRepository(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi") {
              // AccountsApi is bound by parentComponent, unlike the other APIs in this class,
              // which the ancestor binds.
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

  // Uncached; one per read.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

  // Uncached; wraps authSessionRepository() afresh.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

  // There is one UserAuthenticator per ancestor map; the provide call repeats per read.
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
        UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
      }
    )

  // The provider and BaseUrlDataRepository sit under two keys in the ancestor's map.
  // ChartViewModel and PortfolioProfitabilityViewModel receive it directly.
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
      ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
        parentComponent.parentComponent.parentComponent.buildConfiguration(),
        ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
          }
        ),
      )
    }

  // There is one sink per ancestor map, shared by both clients.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  // Read by portfolioModel, tradeRepository, TradeModel, FeedbackModel and TradersModel; all wrap
  // one cached CommonDataRepository.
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

  // Built from baseUrlProvider and cached in the ancestor's map; the portfolio, trade and traders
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

  // PortfolioModel lives in parentComponent's map, so a new portfolio component under the same
  // parent reuses it. It takes the portfolio repository, commonRepository, accountsRepository,
  // accountInfoModel(), tradeRepository and parentComponent.coroutineScope().
  private val portfolioModel: PortfolioModel
    get() {
      // Checked on every read, even once the model is cached.
      require(parentComponent is ScopedComponent)
      return (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel") {
        PortfolioModel(
          parentComponent.providePortfolioDataRepositoryPortfolioRepository(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.portfolio.`data`.PortfolioDataRepository") {
              // Also cached in parentComponent's map; only PortfolioApi goes to the ancestor's
              // map.
              PortfolioDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.portfolio.`data`.PortfolioApi") {
                  // PortfolioApi binds to the authorized retrofit.
                  ComponentAncestors.scopedAncestor(this).bindPortfolioApi(retrofit)
                },
                webSocketEventSource,
                json,
                webSocketApi,
                instrumentIconCreator,
              )
            }
          ),
          commonRepository,
          accountsRepository,
          parentComponent.accountInfoModel(),
          tradeRepository,
          parentComponent.coroutineScope(),
        )
      }
    }

  // The first read builds json, then the authorized client with its locale repository and locale
  // client chain, then the converter and baseUrlProvider. Later reads return the cached Retrofit.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
        json,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
          // The authorized client is keyed "@Authorizedokhttp3.OkHttpClient". The locale
          // repository is its fourth argument and buildConfiguration() its seventh.
          ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
            json,
            authenticator,
            authHeaderInterceptor,
            ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built once per ancestor map; its LocaleApiProviderImpl exists only in that
                // build.
                AppLocaleDataRepository(
                  ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                              json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                // The locale client gets no locale repository, so that repository
                                // never needs itself to be built.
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

  // Provided from the context three levels up and cached once in the ancestor's map; the trade and
  // traders repositories and the trailing stop handler share it.
  private val tradeDatabase: TradeDatabase
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase") {
      ComponentAncestors.scopedAncestor(this).provideTradeDatabase(parentComponent.parentComponent.parentComponent.context)
    }

  // TradeDataRepository is cached in parentComponent's map, and its three APIs in the ancestor's.
  // portfolioModel and TradeModel read it.
  private val tradeRepository: TradeRepository
    get() {
      require(parentComponent is ScopedComponent)
      return parentComponent.provideTradeDataRepositoryTradeRepository(
        (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository") {
          TradeDataRepository(
            webSocketApi,
            webSocketEventSource,
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi") {
              // SignalsApi, HistoryApi and TradeApi all bind to the authorized retrofit.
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
  // levels up.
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

  // Read by the accounts, portfolio, trade and traders repositories and the trailing stop handler.
  private val webSocketEventSource: WebSocketEventSource
    get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

  // The result type is Unit, and the key spells it as kotlin.Unit. The factory is cached in this
  // map and built from this flow's coroutineScope().
  override fun coordinatorFactory(): CoordinatorFactory<PortfolioFlowState, Unit> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState, kotlin.Unit>") {
      coordinatorFactoryProvider(coroutineScope())
    }

  // The PortfolioScope qualifier is part of the key, giving one scope per portfolio component; the
  // models here use parentComponent.coroutineScope() instead.
  override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=PortfolioScope)kotlinx.coroutines.CoroutineScope") {
      providesPortfolioScopeCoroutineScope()
    }

  // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  // The require runs once per set build, before any provider exists; each call returns a new set.
  override fun viewModelProviders(): Set<ViewModelProvider> {
    require(parentComponent is ScopedComponent)
    return setOf(
      bindChartViewModel {
        // ChartViewModel takes portfolioModel and baseUrlProvider.
        ChartViewModel(portfolioModel, baseUrlProvider)
      },
      bindPortfolioHistoryViewModel { first, second ->
        PortfolioHistoryViewModel(first, second, portfolioModel)
      },
      bindPortfolioHistoryDetailsViewModel {
        // The details screen takes only portfolioModel. The history and filter screens get two
        // values from their bind calls.
        PortfolioHistoryDetailsViewModel(portfolioModel)
      },
      bindPortfolioHistoryFilterViewModel { first, second ->
        PortfolioHistoryFilterViewModel(first, second, portfolioModel)
      },
      bindPortfolioMainViewModel {
        // The main screen takes portfolioModel, TradeModel, parentComponent.accountsMediator(),
        // the grandparent's eventSink() and TradersModel; both models come from parentComponent's
        // map.
        PortfolioMainViewModel(
          portfolioModel,
          (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.domain.TradeModel") {
            // TradeModel is built here only if the parent key is empty. Dashboard and market write
            // the same key, so whichever builds first wins.
            TradeModel(
              tradeRepository,
              accountsRepository,
              commonRepository,
              parentComponent.provideTrailingStopHandlerImplTrailingStopHandler(
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl") {
                  // The trailing stop handler is cached in parentComponent's map and runs on
                  // parentComponent.coroutineScope().
                  TrailingStopHandlerImpl(
                    json,
                    webSocketEventSource,
                    webSocketApi,
                    tradeDatabase,
                    parentComponent.coroutineScope(),
                  )
                }
              ),
              (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
                // FeedbackModel uses the shared parent key and is built here only if that key is
                // empty.
                FeedbackModel(
                  parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                    (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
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
          },
          parentComponent.accountsMediator(),
          parentComponent.parentComponent.eventSink(),
          (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.domain.TradersModel") {
            // TradersModel uses the parent key that dashboard's tradersModel also fills. Its
            // repository sits in parentComponent's map and its API in the ancestor's.
            TradersModel(
              parentComponent.provideTradersRepositoryImplTradersRepository(
                (parentComponent as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl") {
                  TradersRepositoryImpl(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.traders.`data`.TradersApi") {
                      // TradersApi binds to the authorized retrofit.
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
          },
        )
      },
      bindPortfolioProfitabilityViewModel { account ->
        PortfolioProfitabilityViewModel(
          portfolioModel,
          parentComponent.parentComponent.eventSink(),
          baseUrlProvider,
          account,
        )
      },
    )
  }
}
