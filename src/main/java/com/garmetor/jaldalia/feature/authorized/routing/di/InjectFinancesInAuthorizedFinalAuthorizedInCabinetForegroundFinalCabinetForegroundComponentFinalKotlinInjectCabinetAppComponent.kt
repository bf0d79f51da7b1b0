/*
 * Wires the finances flow under parentComponent. It provides deposit, withdrawal, wallet,
 * transfer, card scan and transaction history view models, a coordinator factory with an optional
 * flow coordinator, and an OTP child component for withdrawals. The domain models are cached in
 * this component's own LazyMap, so all view models of one finances component share them. APIs and
 * network objects are cached in the ancestor's map on the component that
 * ComponentAncestors.scopedAncestor(this) returns, and FeedbackModel in parentComponent's map.
 * Several repositories are not cached at all: each read builds a new one around a cached API, so
 * each model keeps the repository it got when it was first built.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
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
import com.garmetor.common.feature.finances.domain.transfer.`internal`.InternalTransferModel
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
import com.garmetor.common.feature.finances.ui.transfer.`internal`.InternalTransferViewModel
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit
import ru.evlarex.analytics.AnalyticsEngine

/**
 * Forwards the parent to this subclass's constructor for callers of the abstract class's
 * ::class.create(parent).
 */
public inline fun KClass<FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

public class InjectFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Holds the finance models, both transfer models, BottomSheetMediator, CardScanManager,
  // CardScanStorageImpl, the upload data source, the OTP component, the flow scope and both
  // coordinator entries.
  override val _scoped: LazyMap = LazyMap()

  // Not cached: each read makes a new interceptor from the context three levels up.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

  // Uncached too; each read wraps authSessionRepository() in a new interceptor.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

  /**
   * Only the UserAuthenticator is cached, in the map of ComponentAncestors.scopedAncestor(this). The
   * wrapping provide call runs again on every read, and both HTTP clients read this property.
   */
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
        // Built from authSessionRepository() three levels up, once per ancestor map.
        UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
      },
    )

  /**
   * Cached under the owner returned by ComponentAncestors.scopedAncestor(this) rather than in this
   * component's _scoped. The BaseUrlDataRepository it wraps is cached there too under its own key.
   */
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
      // provideBaseUrlProvider pairs buildConfiguration() with the stored base URL repository, and
      // every Retrofit builder here reads the result.
      ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
        parentComponent.parentComponent.parentComponent.buildConfiguration(),
        ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
          },
        ),
      )
    }

  // There is one sink per ancestor map, passed to both the locale and authorized clients.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  // Read by depositModel, feedbackModel, financesModel, transactionHistoryModel and
  // withdrawalModel. All of them wrap one cached CommonDataRepository whose two APIs bind to
  // retrofit.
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
      },
    )

  // Cached in this component's map, so the many screens that take it share one DepositModel per
  // finances component. It keeps the depositRepository from its first build, a CardScanStorageImpl
  // cached in the same map, commonRepository, targetApp() and this flow's scope.
  private val depositModel: DepositModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.deposit.DepositModel") {
      DepositModel(
        depositRepository,
        provideCardScanStorageImplCardScanStorage(
          _scoped.get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl") { CardScanStorageImpl() },
        ),
        commonRepository,
        parentComponent.parentComponent.parentComponent.targetApp(),
        coroutineScope(),
      )
    }

  // Not cached: each read builds a new DepositDataRepository over the cached DepositApi.
  // depositModel, transactionHistoryModel and withdrawalModel each read it once when first built,
  // so they end up with three different repository objects that share one API.
  private val depositRepository: DepositRepository
    get() = provideDepositDataRepositoryDepositRepository(
      DepositDataRepository(
        parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.DepositApi") {
          ComponentAncestors.scopedAncestor(this).bindDepositApi(retrofit)
        },
      ),
    )

  // Cached in parentComponent's map under the FeedbackModel key that the other flows also write;
  // whoever builds it first fixes its repository, featureManager() and parent scope.
  // withdrawalModel and TransferResultViewModel read it.
  private val feedbackModel: FeedbackModel
    get() {
      val parent = this.parentComponent
      // Same check and message as require: throws IllegalArgumentException with "Failed
      // requirement." when the parent has no map.
      if (parent !is ScopedComponent) {
        throw IllegalArgumentException("Failed requirement.")
      }
      // parent is smart-cast after the check, so its map is read without a cast; the inner entry
      // casts parentComponent again.
      return parent._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
        FeedbackModel(
          parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
            (parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
              // The repository is built from app preferences and remoteConfig three levels up and
              // is also cached in parentComponent's map.
              FeedbackDataRepository(
                parentComponent.parentComponent.parentComponent.appPreferences(),
                parentComponent.parentComponent.parentComponent.remoteConfig,
              )
            },
          ),
          commonRepository,
          parentComponent.parentComponent.parentComponent.featureManager(),
          parentComponent.coroutineScope(),
        )
      }
    }

  // Cached in this map; it keeps the FinancesDataRepository read at its first build and runs on
  // this flow's scope.
  private val financesModel: FinancesModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.FinancesModel") {
      FinancesModel(financesRepository, commonRepository, coroutineScope())
    }

  // Uncached like depositRepository: each read makes a new FinancesDataRepository over the cached
  // FinancesApi and an event source from the cached WebSocketDispatcher. financesModel and
  // transactionHistoryModel each hold their own.
  private val financesRepository: FinancesRepository
    get() = provideFinancesDataRepositoryFinancesRepository(
      FinancesDataRepository(
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.FinancesApi") {
          ComponentAncestors.scopedAncestor(this).bindFinancesApi(retrofit)
        },
        ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            // The dispatcher key is the one the other flow components use; it is built from json
            // once per ancestor map.
            WebSocketDispatcher(json)
          },
        ),
      ),
    )

  // Json comes from provideJson three levels up with a one-element serializer set and is cached
  // once in the ancestor's map.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  // The converter comes from three levels up and is cached for both Retrofit builders.
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  // The first read builds json, then the authorized client with its locale repository and locale
  // client chain, then the converter and baseUrlProvider. Every finance API binds to the result.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
        json,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
          // The authorized client is cached under "@Authorizedokhttp3.OkHttpClient". Its argument
          // order differs from provideLocaleClient, so keep each call matched to its own
          // parameters.
          ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
            json,
            authenticator,
            authHeaderInterceptor,
            ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built once per ancestor map; its LocaleApiProviderImpl exists only inside that
                // first build.
                AppLocaleDataRepository(
                  ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                              json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                // The locale client gets no locale repository, which keeps that
                                // repository from needing itself to be built.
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
                          },
                        )
                      },
                    ),
                  ),
                  parentComponent.parentComponent.parentComponent.appPreferences(),
                )
              },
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

  // Cached in this map and built from commonRepository, a new TransactionHistoryDataRepository,
  // fresh deposit, finances and wallets repositories, targetApp() and this flow's scope. It keeps
  // the repositories from that first build.
  private val transactionHistoryModel: TransactionHistoryModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.TransactionHistoryModel") {
      TransactionHistoryModel(
        commonRepository,
        provideTransactionHistoryDataRepositoryTransactionHistoryRepository(
          TransactionHistoryDataRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.TransactionHistoryApi") {
              // TransactionHistoryApi is cached in the ancestor's map even though its repository
              // is not cached.
              ComponentAncestors.scopedAncestor(this).bindTransactionHistoryApi(retrofit)
            },
          ),
        ),
        depositRepository,
        financesRepository,
        walletsRepository,
        parentComponent.parentComponent.parentComponent.targetApp(),
        coroutineScope(),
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

  // Cached in this map with the walletsRepository from its first build and this flow's scope.
  private val walletsModel: WalletsModel
    get() = _scoped.get("com.garmetor.common.feature.finances.domain.wallet.WalletsModel") {
      WalletsModel(walletsRepository, coroutineScope())
    }

  // Uncached: each read makes a new WalletsDataRepository over the cached WalletsApi.
  // walletsModel, transactionHistoryModel and the FileUploadDataSource entry each hold a different
  // one.
  private val walletsRepository: WalletsRepository
    get() = provideWalletsDataRepositoryWalletsRepository(
      WalletsDataRepository(
        parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.WalletsApi") {
          ComponentAncestors.scopedAncestor(this).bindWalletsApi(retrofit)
        },
      ),
    )

  // Forwards to the analytics engine three levels up without caching.
  public override fun appsFlyerEngine(): AnalyticsEngine =
    parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()

  // There is one mediator per finances component, and every view model that takes
  // bottomSheetMediator() receives this same object.
  public override fun bottomSheetMediator(): BottomSheetMediator =
    _scoped.get("com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator") { BottomSheetMediator() }

  // Forwards to parentComponent; this component adds no chats wiring of its own.
  public override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

  // Uses two entries in this map. The outer key holds the factory; the inner key ends in "?" for
  // the nullable type. The question mark keeps the two keys distinct, so each value gets its own
  // entry, and on the first call the inner entry is filled before the outer one.
  public override fun coordinatorFactory(): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>") {
      coordinatorFactoryProvider(
        coroutineScope(),
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>?") {
          // provideFinancesFlowCoordinator gets the flow scope and a lambda that makes a
          // FinancesFlowCoordinator from a scope and state; only the provide call's result is
          // cached.
          provideFinancesFlowCoordinator(coroutineScope()) { scope, state -> FinancesFlowCoordinator(scope, state) }
        },
      )
    }

  // The FinancesScope qualifier is part of the key. There is one scope per finances component,
  // shared by every model built here.
  public override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=FinancesScope)kotlinx.coroutines.CoroutineScope") {
      providesFinancesScopeCoroutineScope()
    }

  // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders.
  public override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  // Returns the same value as the great-grandparent's targetApp(), which the getters here read
  // directly.
  public override fun targetApp(): TargetApp = parentComponent.parentComponent.parentComponent.targetApp()

  // Builds a new set per call. Providers with parameters (transaction, data, wallet, list, id)
  // receive them from their bind call. Models come from this component's map, so the screens share
  // them.
  public override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindCardScanViewModel {
      // CardScanManager is built on the first use of this screen and kept in this component's map.
      CardScanViewModel(
        _scoped.get("com.garmetor.common.feature.finances.ui.cardscanner.CardScanManager") { CardScanManager() },
        depositModel,
      )
    },
    bindAccountReplenishmentViewModel {
      // Combines depositModel and bottomSheetMediator() with the grandparent's launcher,
      // permission adapter and UI action mediator, and with the analytics engine three levels up.
      AccountReplenishmentViewModel(
        depositModel,
        parentComponent.parentComponent.appLauncher(),
        bottomSheetMediator(),
        parentComponent.parentComponent.permissionAdapter(),
        parentComponent.parentComponent.uiActionMediator(),
        parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine(),
      )
    },
    bindDemoAccountReplenishmentViewModel { DemoAccountReplenishmentViewModel(depositModel, financesModel) },
    bindDepositMethodSelectionViewModel {
      // Method selection reads depositModel, walletsModel and analytics() from three levels up.
      DepositMethodSelectionViewModel(
        depositModel,
        walletsModel,
        parentComponent.parentComponent.parentComponent.analytics(),
      )
    },
    bindCryptoDepositViewModel { CryptoDepositViewModel(depositModel, parentComponent.parentComponent.appLauncher()) },
    bindDepositWebViewResultViewModel { DepositWebViewResultViewModel(depositModel, bottomSheetMediator()) },
    bindFinancesRootViewModel {
      // The root screen takes every finance model, calling withdrawalModel() through its cached
      // method, plus targetApp(), featureManager() and analytics() from three levels up.
      FinancesRootViewModel(
        depositModel,
        withdrawalModel(),
        walletsModel,
        financesModel,
        transactionHistoryModel,
        parentComponent.parentComponent.parentComponent.targetApp(),
        parentComponent.parentComponent.parentComponent.featureManager(),
        parentComponent.parentComponent.parentComponent.analytics(),
      )
    },
    bindTransactionDetailsViewModel { transaction ->
      TransactionDetailsViewModel(
        transaction,
        transactionHistoryModel,
        walletsModel,
        depositModel,
        bottomSheetMediator(),
        parentComponent.parentComponent.eventSink(),
      )
    },
    bindTransactionHistoryViewModel {
      // The history list and filter screens share the one cached transactionHistoryModel.
      TransactionHistoryViewModel(transactionHistoryModel, walletsModel, bottomSheetMediator())
    },
    bindTransactionHistoryFilterViewModel { TransactionHistoryFilterViewModel(transactionHistoryModel) },
    bindAffiliateTransferViewModel {
      // AffiliateTransferModel is built on this screen's first use and kept in this map. Its
      // repository is created only in that build, with targetApp().
      AffiliateTransferViewModel(
        _scoped.get("com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel") {
          AffiliateTransferModel(
            provideAffiliateTransferDataRepositoryAffiliateTransferRepository(
              AffiliateTransferDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.AffiliateTransferApi") {
                  // The API entry lives in the ancestor's map and is bound to retrofit.
                  ComponentAncestors.scopedAncestor(this).bindAffiliateTransferApi(retrofit)
                },
                parentComponent.parentComponent.parentComponent.targetApp(),
              ),
            ),
            coroutineScope(),
          )
        },
        bottomSheetMediator(),
        parentComponent.parentComponent.uiActionMediator(),
      )
    },
    bindInternalTransferViewModel {
      // Same pattern as the affiliate transfer: the model sits in this map, its repository is made
      // only in the model's first build, and its API sits in the ancestor's map.
      InternalTransferViewModel(
        _scoped.get("com.garmetor.common.feature.finances.domain.transfer.`internal`.InternalTransferModel") {
          InternalTransferModel(
            provideInternalTransferDataRepositoryInternalTransferRepository(
              InternalTransferDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.InternalTransferApi") {
                  ComponentAncestors.scopedAncestor(this).bindInternalTransferApi(retrofit)
                },
              ),
            ),
            coroutineScope(),
          )
        },
        bottomSheetMediator(),
        parentComponent.parentComponent.uiActionMediator(),
      )
    },
    bindTransferResultViewModel { data ->
      TransferResultViewModel(
        data,
        walletsModel,
        depositModel,
        financesModel,
        bottomSheetMediator(),
        parentComponent.parentComponent.eventSink(),
        feedbackModel,
      )
    },
    bindWalletsViewModel {
      // The wallets screen takes walletsModel, withdrawalModel() and featureManager().
      WalletsViewModel(
        walletsModel,
        withdrawalModel(),
        parentComponent.parentComponent.parentComponent.featureManager(),
      )
    },
    bindWalletDetailsViewModel { wallet ->
      WalletDetailsViewModel(
        wallet,
        walletsModel,
        depositModel,
        withdrawalModel(),
        transactionHistoryModel,
        bottomSheetMediator(),
      )
    },
    bindAddWalletMethodSelectionViewModel { list -> AddWalletMethodSelectionViewModel(list) },
    bindWalletVerificationViewModel { id ->
      WalletVerificationViewModel(
        id,
        { type, scope ->
          FileUploader(
            parentComponent.parentComponent.activity,
            type,
            scope,
            _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
              // Bound from walletsRepository and kept in this component's map. Chats writes the
              // same key string into its own map, so the two never share an entry. Each
              // FileUploader made by the lambda is new.
              bindFileUploadDataSource(walletsRepository)
            },
            parentComponent.parentComponent.filePicker(),
            parentComponent.parentComponent.viewEventsHostMediator,
            parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.appLauncher(),
          )
        },
        walletsModel,
      )
    },
    bindAccountWithdrawalViewModel {
      // The withdrawal screen combines the withdrawal, deposit and wallets models with the shared
      // mediator and the grandparent's launcher and UI action mediator.
      AccountWithdrawalViewModel(
        withdrawalModel(),
        depositModel,
        walletsModel,
        parentComponent.parentComponent.uiActionMediator(),
        bottomSheetMediator(),
        parentComponent.parentComponent.appLauncher(),
      )
    },
    bindWithdrawalMethodSelectionViewModel {
      // Method selection reads withdrawalModel(), analytics() from three levels up, walletsModel
      // and depositModel.
      WithdrawalMethodSelectionViewModel(
        withdrawalModel(),
        parentComponent.parentComponent.parentComponent.analytics(),
        walletsModel,
        depositModel,
      )
    },
    bindAddWalletViewModel { id ->
      AddWalletViewModel(id, walletsModel, parentComponent.parentComponent.uiActionMediator())
    },
  )

  // Cached in this map and read by withdrawalOtpFlowComponent and several view models. It holds a
  // new WithdrawalDataRepository over the cached WithdrawalApi, commonRepository, a fresh
  // depositRepository, targetApp(), the parent-cached feedbackModel and this flow's scope.
  public override fun withdrawalModel(): WithdrawalModel =
    _scoped.get("com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel") {
      WithdrawalModel(
        provideWithdrawalDataRepositoryWithdrawalRepository(
          WithdrawalDataRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.WithdrawalApi") {
              ComponentAncestors.scopedAncestor(this).bindWithdrawalApi(retrofit)
            },
          ),
        ),
        commonRepository,
        depositRepository,
        parentComponent.parentComponent.parentComponent.targetApp(),
        feedbackModel,
        coroutineScope(),
      )
    }

  // The "@WithdrawalOtp" prefix keeps this OtpFlowComponent apart from any other OTP entry; it is
  // built once per finances component.
  public override fun withdrawalOtpFlowComponent(): OtpFlowComponent =
    _scoped.get("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
      // bindOtpFlowComponent takes the grandparent's otpFlowComponentFactory() and
      // withdrawalModel(), which is built first if its key is still empty.
      bindOtpFlowComponent(parentComponent.parentComponent.otpFlowComponentFactory(), withdrawalModel())
    }
}
