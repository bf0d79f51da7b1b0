/*
 * Builds the finances flow inside the traders flow: the concrete component creates models,
 * repositories and the authorized network stack, and hands view model providers, the coordinator
 * factory and the OTP component to the flow. Objects cached in this component's own _scoped map,
 * such as the models, BottomSheetMediator and coroutine scope, live exactly as long as this
 * component. The network stack, the API objects and CommonDataRepository are cached in the
 * ancestor returned by ComponentAncestors.scopedAncestor, and FeedbackModel is cached in the
 * grandparent, so those are shared beyond one finances flow. Getters with no _scoped.get call
 * construct a new object on every access.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.feedback.data.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.finances.data.AffiliateTransferDataRepository
import com.garmetor.common.feature.finances.data.CardScanStorageImpl
import com.garmetor.common.feature.finances.data.DepositDataRepository
import com.garmetor.common.feature.finances.data.FinancesDataRepository
import com.garmetor.common.feature.finances.data.InternalTransferDataRepository
import com.garmetor.common.feature.finances.data.TransactionHistoryDataRepository
import com.garmetor.common.feature.finances.data.WalletsDataRepository
import com.garmetor.common.feature.finances.data.WithdrawalDataRepository
import com.garmetor.common.feature.finances.domain.FinancesModel
import com.garmetor.common.feature.finances.domain.FinancesRepository
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferModel
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.routing.FinancesFlowCoordinator
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanManager
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanViewModel
import com.garmetor.common.feature.finances.ui.deposit.AccountReplenishmentViewModel
import com.garmetor.common.feature.finances.ui.deposit.demo.DemoAccountReplenishmentViewModel
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.deposit.result.crypto.CryptoDepositViewModel
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResultViewModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.root.FinancesRootViewModel
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsViewModel
import com.garmetor.common.feature.finances.ui.transaction.history.TransactionHistoryViewModel
import com.garmetor.common.feature.finances.ui.transaction.history.filter.TransactionHistoryFilterViewModel
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferViewModel
import com.garmetor.common.feature.finances.ui.transfer.internal.InternalTransferViewModel
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultViewModel
import com.garmetor.common.feature.finances.ui.wallets.WalletsViewModel
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsViewModel
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionViewModel
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletViewModel
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.authorized.routing.di.TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit
import ru.evlarex.analytics.AnalyticsEngine

/**
 * Gives the concrete component for the given parent; the merged Factory's default body calls this,
 * so every call yields a fresh component with an empty cache.
 */
internal fun KClass<FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent: TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
): FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * kotlin-inject component of the finances flow nested in the traders flow.
 */
class InjectFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {
  // Per-component cache keyed by type strings, some with qualifier prefixes such as
  // @FlowCoroutineScope or @WithdrawalOtp. get(key) returns the stored value or runs the lambda
  // once and stores its result, so each key maps to one instance for this component's lifetime.
  override val _scoped: LazyMap = LazyMap()

  // Built anew on every access from the top component's context. Only the two cached OkHttpClients
  // keep one, so the authorized client and the locale client each capture their own instance.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

  // Also rebuilt on each access over the auth session repository of the top component; the
  // authorized and locale clients each capture a separate instance.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

  // The provider call runs on every access, but the UserAuthenticator passed to it is cached in
  // the scoped ancestor, so every call receives that same instance.
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
        UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
      }
    )

  // Cached in the scoped ancestor together with the BaseUrlDataRepository it is built from. On
  // first use the repository entry is filled first, because it is an argument to
  // provideBaseUrlProvider; the build configuration comes from the top component.
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
      ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
        parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
        ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
          }
        )
      )
    }

  // One sink per scoped ancestor, so the authorized and locale clients share it.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  // CommonDataRepository and its UserApi and VerificationApi are cached in the scoped ancestor;
  // only the provide call repeats per access. Resolving either API reads retrofit, so the first
  // access here can trigger construction of the whole authorized network stack.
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
          parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
        )
      }
    )

  // Cached per component, so every view model of this flow shares one DepositModel, its card scan
  // storage and this component's coroutine scope.
  private val depositModel: DepositModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.deposit.DepositModel") {
      DepositModel(
        depositRepository,
        provideCardScanStorageImplCardScanStorage(
          _scoped.get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl") {
            CardScanStorageImpl()
          }
        ),
        commonRepository,
        parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
        coroutineScope()
      )
    }

  // Not cached: each access constructs a new DepositDataRepository over the cached DepositApi. As
  // a result, DepositModel, TransactionHistoryModel and WithdrawalModel each hold a separate
  // instance.
  private val depositRepository: DepositRepository
    get() = provideDepositDataRepositoryDepositRepository(
      DepositDataRepository(
        parentComponent.parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.DepositApi") {
          ComponentAncestors.scopedAncestor(this).bindDepositApi(retrofit)
        }
      )
    )

  // Cached in the grandparent component's map rather than this one, and run on the grandparent's
  // coroutine scope. Any finances component created under the same grandparent gets the same
  // FeedbackModel, and it outlives this flow.
  private val feedbackModel: FeedbackModel
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
      FeedbackModel(
        parentComponent.parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
          (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
            FeedbackDataRepository(
              parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
              parentComponent.parentComponent.parentComponent.parentComponent.remoteConfig
            )
          }
        ),
        commonRepository,
        parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
        parentComponent.parentComponent.coroutineScope()
      )
    }

  // Per-component FinancesModel; the FinancesDataRepository it receives is built fresh at that
  // moment.
  private val financesModel: FinancesModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.FinancesModel") {
      FinancesModel(financesRepository, commonRepository, coroutineScope())
    }

  // Not cached: each access builds a new FinancesDataRepository from the cached FinancesApi and
  // the event source of the cached WebSocketDispatcher. FinancesModel and TransactionHistoryModel
  // therefore hold different instances.
  private val financesRepository: FinancesRepository
    get() = provideFinancesDataRepositoryFinancesRepository(
      FinancesDataRepository(
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.FinancesApi") {
          ComponentAncestors.scopedAncestor(this).bindFinancesApi(retrofit)
        },
        ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            // The dispatcher takes the shared Json, so on first use the Json entry is filled
            // before the dispatcher's.
            WebSocketDispatcher(json)
          }
        )
      )
    )

  // One Json per scoped ancestor, built by the top component from a one-element set of form result
  // serializers, itself built from a one-element set. The retrofits, both OkHttpClients and the
  // WebSocketDispatcher reuse this instance.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  // Cached in the scoped ancestor; the locale and authorized retrofits share it.
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  // Authorized Retrofit, cached in the scoped ancestor under the @Authorized qualifier; every API
  // object in this component is created from it. Arguments run left to right, so the first access
  // fills Json, UserAuthenticator, the locale client, NonApiErrorConverter, BaseUrlProvider, the
  // locale Retrofit, LocaleApi and AppLocaleDataRepository, then the authorized client and this
  // Retrofit. Later accesses return the cached instance without running any lambda.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
        json,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
          // This client also takes the locale repository and build configuration. The locale
          // client below does not take the locale repository, which keeps the locale chain from
          // depending on the repository it feeds.
          ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
            json,
            authenticator,
            authHeaderInterceptor,
            ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                AppLocaleDataRepository(
                  ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                              json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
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
                  parentComponent.parentComponent.parentComponent.parentComponent.appPreferences()
                )
              }
            ),
            AppSourceQueryInterceptor(),
            appsFlyerIdQueryInterceptor,
            parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
            blockingErrorSink,
            userAgentHeaderInterceptor,
            userModeAccessDeniedErrorHandler
          )
        },
        nonApiErrorConverter,
        baseUrlProvider
      )
    }

  // Cached per component. Its TransactionHistoryDataRepository is built once inside this lambda,
  // while the deposit, finances and wallets repositories come as fresh instances from the uncached
  // getters.
  private val transactionHistoryModel: TransactionHistoryModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.TransactionHistoryModel") {
      TransactionHistoryModel(
        commonRepository,
        provideTransactionHistoryDataRepositoryTransactionHistoryRepository(
          TransactionHistoryDataRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.TransactionHistoryApi") {
              ComponentAncestors.scopedAncestor(this).bindTransactionHistoryApi(retrofit)
            }
          )
        ),
        depositRepository,
        financesRepository,
        walletsRepository,
        parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
        coroutineScope()
      )
    }

  // A new interceptor on each access from the top component's context; each client keeps the one
  // it got when it was built.
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

  // Cached in the scoped ancestor over the top component's session store, so both clients receive
  // the same handler.
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
      UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
    }

  // Per-component WalletsModel, run on this component's coroutine scope.
  private val walletsModel: WalletsModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.wallet.WalletsModel") {
      WalletsModel(walletsRepository, coroutineScope())
    }

  // Not cached: each access builds a new WalletsDataRepository over the cached WalletsApi. That
  // includes the instance given to bindFileUploadDataSource, which that cache entry then keeps.
  private val walletsRepository: WalletsRepository
    get() = provideWalletsDataRepositoryWalletsRepository(
      WalletsDataRepository(
        parentComponent.parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.WalletsApi") {
          ComponentAncestors.scopedAncestor(this).bindWalletsApi(retrofit)
        }
      )
    )

  // Delegates to the top component on each call; nothing is cached here.
  override fun appsFlyerEngine(): AnalyticsEngine =
    parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()

  // One mediator per component, so all view models that take it within one finances flow get the
  // same instance, while another finances component gets its own.
  override fun bottomSheetMediator(): BottomSheetMediator =
    _scoped.get("com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator") {
      BottomSheetMediator()
    }

  // Resolved from the grandparent on every call rather than built in the finances scope.
  override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.parentComponent.chatsFlowComponent()

  // Cached under the factory type. The inner entry uses the same type with a trailing '?', which
  // makes it a separate slot holding the nullable result of provideFinancesFlowCoordinator; that
  // result is passed to coordinatorFactoryProvider with this component's coroutine scope.
  override fun coordinatorFactory(): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>") {
      coordinatorFactoryProvider(
        coroutineScope(),
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>?") {
          // The lambda receives a scope and a FinancesFlowState and builds a
          // FinancesFlowCoordinator for them.
          provideFinancesFlowCoordinator(coroutineScope()) { scope, state ->
            FinancesFlowCoordinator(scope, state)
          }
        }
      )
    }

  // Cached under the FlowCoroutineScope(FinancesScope) qualifier, so every per-component model and
  // the coordinator share one scope per component.
  override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=FinancesScope)kotlinx.coroutines.CoroutineScope") {
      providesFinancesScopeCoroutineScope()
    }

  // Passes the parent's merged set to parentViewModelProviders, which adds this component's
  // providers. Set union keeps one copy of equal providers.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  override fun targetApp(): TargetApp = parentComponent.parentComponent.parentComponent.parentComponent.targetApp()

  // Each call builds a new set of providers. Each lambda constructs a new view model when it runs,
  // but the models it passes come from the cached getters, so view models from one component share
  // DepositModel, WalletsModel and the rest. Lambdas that take a parameter, such as transaction,
  // data, wallet, list or argument, pass it on as the first constructor argument.
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindCardScanViewModel {
      CardScanViewModel(
        _scoped.get("com.garmetor.common.feature.finances.ui.cardscanner.CardScanManager") {
          CardScanManager()
        },
        depositModel
      )
    },
    bindAccountReplenishmentViewModel {
      // appLauncher, permissionAdapter and uiActionMediator come from the component three parent
      // links up, and the analytics engine from the one four links up.
      AccountReplenishmentViewModel(
        depositModel,
        parentComponent.parentComponent.parentComponent.appLauncher(),
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.permissionAdapter(),
        parentComponent.parentComponent.parentComponent.uiActionMediator(),
        parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()
      )
    },
    bindDemoAccountReplenishmentViewModel {
      DemoAccountReplenishmentViewModel(depositModel, financesModel)
    },
    bindDepositMethodSelectionViewModel {
      DepositMethodSelectionViewModel(
        depositModel,
        walletsModel,
        parentComponent.parentComponent.parentComponent.parentComponent.analytics()
      )
    },
    bindCryptoDepositViewModel {
      CryptoDepositViewModel(depositModel, parentComponent.parentComponent.parentComponent.appLauncher())
    },
    bindDepositWebViewResultViewModel {
      DepositWebViewResultViewModel(depositModel, bottomSheetMediator())
    },
    bindFinancesRootViewModel {
      // The root screen reads all five finances models. withdrawalModel() is a cached override, so
      // calling it here returns the shared instance.
      FinancesRootViewModel(
        depositModel,
        withdrawalModel(),
        walletsModel,
        financesModel,
        transactionHistoryModel,
        parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
        parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
        parentComponent.parentComponent.parentComponent.parentComponent.analytics()
      )
    },
    bindTransactionDetailsViewModel { transaction ->
      TransactionDetailsViewModel(
        transaction,
        transactionHistoryModel,
        walletsModel,
        depositModel,
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.eventSink()
      )
    },
    bindTransactionHistoryViewModel {
      TransactionHistoryViewModel(transactionHistoryModel, walletsModel, bottomSheetMediator())
    },
    bindTransactionHistoryFilterViewModel {
      TransactionHistoryFilterViewModel(transactionHistoryModel)
    },
    bindAffiliateTransferViewModel {
      AffiliateTransferViewModel(
        _scoped.get("com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel") {
          AffiliateTransferModel(
            provideAffiliateTransferDataRepositoryAffiliateTransferRepository(
              AffiliateTransferDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.AffiliateTransferApi") {
                  ComponentAncestors.scopedAncestor(this).bindAffiliateTransferApi(retrofit)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp()
              )
            ),
            coroutineScope()
          )
        },
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.uiActionMediator()
      )
    },
    bindInternalTransferViewModel {
      InternalTransferViewModel(
        _scoped.get("com.garmetor.common.feature.finances.domain.transfer.`internal`.InternalTransferModel") {
          InternalTransferModel(
            provideInternalTransferDataRepositoryInternalTransferRepository(
              InternalTransferDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.InternalTransferApi") {
                  ComponentAncestors.scopedAncestor(this).bindInternalTransferApi(retrofit)
                }
              )
            ),
            coroutineScope()
          )
        },
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.uiActionMediator()
      )
    },
    bindTransferResultViewModel { data ->
      TransferResultViewModel(
        data,
        walletsModel,
        depositModel,
        financesModel,
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.eventSink(),
        feedbackModel
      )
    },
    bindWalletsViewModel {
      WalletsViewModel(
        walletsModel,
        withdrawalModel(),
        parentComponent.parentComponent.parentComponent.parentComponent.featureManager()
      )
    },
    bindWalletDetailsViewModel { wallet ->
      WalletDetailsViewModel(
        wallet,
        walletsModel,
        depositModel,
        withdrawalModel(),
        transactionHistoryModel,
        bottomSheetMediator()
      )
    },
    bindAddWalletMethodSelectionViewModel { list ->
      AddWalletMethodSelectionViewModel(list)
    },
    bindWalletVerificationViewModel { argument ->
      WalletVerificationViewModel(
        argument,
        { type, scope ->
          FileUploader(
            parentComponent.parentComponent.parentComponent.activity,
            type,
            scope,
            _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
              // Cached per component, so the WalletsDataRepository built at first use stays behind
              // every later FileUploader. Each call of the surrounding uploader factory creates a
              // new FileUploader with the given type and scope, plus the activity, picker,
              // mediators and launcher of the component three links up.
              bindFileUploadDataSource(walletsRepository)
            },
            parentComponent.parentComponent.parentComponent.filePicker(),
            parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
            parentComponent.parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.parentComponent.appLauncher()
          )
        },
        walletsModel
      )
    },
    bindAccountWithdrawalViewModel {
      // Receives the same cached WithdrawalModel as the root, wallets and wallet details screens.
      AccountWithdrawalViewModel(
        withdrawalModel(),
        depositModel,
        walletsModel,
        parentComponent.parentComponent.parentComponent.uiActionMediator(),
        bottomSheetMediator(),
        parentComponent.parentComponent.parentComponent.appLauncher()
      )
    },
    bindWithdrawalMethodSelectionViewModel {
      WithdrawalMethodSelectionViewModel(
        withdrawalModel(),
        parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
        walletsModel,
        depositModel
      )
    },
    bindAddWalletViewModel { argument ->
      AddWalletViewModel(
        argument,
        walletsModel,
        parentComponent.parentComponent.parentComponent.uiActionMediator()
      )
    }
  )

  // Cached per component. It is built from its own WithdrawalDataRepository over the cached
  // WithdrawalApi, a fresh DepositDataRepository, and the grandparent's cached FeedbackModel.
  override fun withdrawalModel(): WithdrawalModel =
    _scoped.get("com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel") {
      WithdrawalModel(
        provideWithdrawalDataRepositoryWithdrawalRepository(
          WithdrawalDataRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.WithdrawalApi") {
              ComponentAncestors.scopedAncestor(this).bindWithdrawalApi(retrofit)
            }
          )
        ),
        commonRepository,
        depositRepository,
        parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
        feedbackModel,
        coroutineScope()
      )
    }

  // Cached under the @WithdrawalOtp qualifier, so one OTP component exists per finances component.
  // It is built from the factory of the component three links up and the shared WithdrawalModel;
  // if that model is still absent, withdrawalModel() creates it first.
  override fun withdrawalOtpFlowComponent(): OtpFlowComponent =
    _scoped.get("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
      bindOtpFlowComponent(
        parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
        withdrawalModel()
      )
    }
}
