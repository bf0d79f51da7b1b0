/*
 * Builds the object graph for the finances flow in the More section: view-model factories, domain
 * models, repositories and the HTTP stack they call. Objects are held in layered caches. Per-flow
 * objects such as the models, the flow coroutine scope and the mediators live in this component's
 * own LazyMap. Network objects such as both Retrofit instances, the OkHttp clients, the API
 * bindings and Json live in the map of the ancestor returned by
 * ComponentAncestors.scopedAncestor(this), and feedbackModel lives two parentComponent levels up.
 * Properties without a cache build a new object on each read, and viewModelProviders builds every
 * screen from the shared cached models.
 */
package com.garmetor.jaldalia.feature.more.routing.di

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
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit
import ru.evlarex.analytics.AnalyticsEngine

/**
 * Component implementation wiring the finances flow dependencies; scoped instances are cached in [_scoped].
 */
public class InjectFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    /**
     * Cache for objects scoped to this component: _scoped.get(key) { ... } returns the value
     * stored under the key and runs the block only when the key is absent, so a second read of
     * depositModel returns the first instance. Keys are plain strings, so two sites that must
     * share an object have to spell the key identically, backticks included, or each gets its own
     * copy.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Not cached, so each read builds a new interceptor from the context four parentComponent
     * levels up. It is read only while the two HTTP clients are built, so each client gets its own
     * instance, and the clients' cached entries keep it.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Not cached, so each read builds a new instance. The authorized client and the locale client
     * each get a separate interceptor, both built on the same auth session repository.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
        )

    /**
     * The UserAuthenticator is cached under its type key in the scope reached through ComponentAncestors.scopedAncestor(this),
     * so every client shares one. The wrapping provide call runs again on each read.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                )
            },
        )

    /**
     * Cached in the ComponentAncestors.scopedAncestor(this) scope together with the BaseUrlDataRepository it wraps. Both
     * Retrofit instances read their base URL from this one provider.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // The BaseUrlProvider key guards this whole block. The nested BaseUrlDataRepository
            // lookup therefore runs only when the provider itself is first built, and later reads
            // return the cached provider without touching the repository key.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
                    },
                ),
            )
        }

    /**
     * One sink, cached in the ComponentAncestors.scopedAncestor(this) scope and handed to both HTTP clients.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * The provide call runs again on each read. The CommonDataRepository it receives comes from
     * the ancestor's cache, so every result is derived from the same repository instance.
     */
    private val commonRepository: CommonRepository
        get() = ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                // Built once in the ancestor's map from two API bindings and the session store.
                // Each binding has its own key, so anything else reading UserApi or
                // VerificationApi from that map gets the same object.
                CommonDataRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                        // Reading retrofit here can build the whole authorized HTTP stack on first
                        // use. After that, the UserApi entry keeps the bound API and retrofit is
                        // not read again for it.
                        ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                    },
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                    },
                    parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    /**
     * Cached locally, so every view model in viewModelProviders that takes depositModel shares one
     * instance and whatever state it holds.
     */
    private val depositModel: DepositModel
        get() = _scoped.get("com.garmetor.common.feature.finances.domain.deposit.DepositModel") {
            // depositRepository yields a fresh repository on each read. Later reads of
            // depositModel never rerun this block, so the model keeps the repository it got first.
            DepositModel(
                depositRepository,
                provideCardScanStorageImplCardScanStorage(
                    _scoped.get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl") {
                        // Cached under its own key in this component, so any later lookup of that
                        // key in this component returns this same storage.
                        CardScanStorageImpl()
                    },
                ),
                commonRepository,
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                coroutineScope(),
            )
        }

    /**
     * Not cached: each read makes a new DepositDataRepository, and only the DepositApi binding is
     * shared through the ancestor's map. It is read by depositModel, transactionHistoryModel and
     * withdrawalModel, and each gets its own repository.
     */
    private val depositRepository: DepositRepository
        get() = provideDepositDataRepositoryDepositRepository(
            DepositDataRepository(
                parentComponent.parentComponent.parentComponent.parentComponent.context,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.DepositApi") {
                    ComponentAncestors.scopedAncestor(this).bindDepositApi(retrofit)
                },
            ),
        )

    /**
     * Cached in the map of the component two parentComponent levels up and built with that
     * component's coroutine scope, so it follows that component's lifetime rather than this
     * flow's. Both withdrawalModel and TransferResultViewModel receive this same instance.
     */
    private val feedbackModel: FeedbackModel
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.domain.FeedbackModel") {
            FeedbackModel(
                parentComponent.parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository") {
                        // Has its own key in the same map two levels up, so another component
                        // reading that key from there gets this repository.
                        FeedbackDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                            parentComponent.parentComponent.parentComponent.parentComponent.remoteConfig,
                        )
                    },
                ),
                commonRepository,
                parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
                parentComponent.parentComponent.coroutineScope(),
            )
        }

    private val financesModel: FinancesModel
        get() = _scoped.get("com.garmetor.common.feature.finances.domain.FinancesModel") {
            // Cached locally. financesRepository is new on each read, so the model keeps the
            // repository created on its first build.
            FinancesModel(financesRepository, commonRepository, coroutineScope())
        }

    /**
     * A new repository is built on each read. FinancesApi and WebSocketDispatcher are cached in
     * the ComponentAncestors.scopedAncestor(this) scope, so every finances repository shares one dispatcher.
     */
    private val financesRepository: FinancesRepository
        get() = provideFinancesDataRepositoryFinancesRepository(
            FinancesDataRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.FinancesApi") {
                    ComponentAncestors.scopedAncestor(this).bindFinancesApi(retrofit)
                },
                ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
                        // Because the dispatcher is cached in the ancestor's map, json is read
                        // here only when the dispatcher is first built. It then decodes with the
                        // same Json that both HTTP stacks use.
                        WebSocketDispatcher(json)
                    },
                ),
            ),
        )

    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // Built once per ancestor scope from the provider four levels up. It is given a set
            // holding one form-result serializer, which is itself built from a set holding the
            // auth-form serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            // One converter per ancestor scope, handed to both the authorized and the locale
            // Retrofit.
            parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // Besides the locale repository and the build configuration, this client gets
                    // the same json, authenticator, error sink, error handler and user-agent
                    // interceptor as the locale client. AuthHeaderInterceptor,
                    // AppSourceQueryInterceptor and AppsFlyerIdQueryInterceptor are new instances
                    // for each client.
                    ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                        json,
                        authenticator,
                        authHeaderInterceptor,
                        ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                                // Cached in the ancestor's map. The locale provider and LocaleApi
                                // inside run only when this repository is first built, and it also
                                // reads app preferences from four levels up.
                                AppLocaleDataRepository(
                                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                                        LocaleApiProviderImpl(
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                                        // A second Retrofit under the @Locale qualifier with
                                                        // its own cached client. It shares json,
                                                        // nonApiErrorConverter and baseUrlProvider with the
                                                        // authorized Retrofit, so both use one base URL
                                                        // source.
                                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                                            json,
                                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                                // Unlike the authorized client, this one takes no
                                                                // build configuration and no locale repository.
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
                                    parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                )
                            },
                        ),
                        AppSourceQueryInterceptor(),
                        appsFlyerIdQueryInterceptor,
                        parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                        blockingErrorSink,
                        userAgentHeaderInterceptor,
                        userModeAccessDeniedErrorHandler,
                    )
                },
                nonApiErrorConverter,
                baseUrlProvider,
            )
        }

    private val transactionHistoryModel: TransactionHistoryModel
        get() = _scoped.get("com.garmetor.common.feature.finances.domain.TransactionHistoryModel") {
            // Cached locally. On first build it gets fresh deposit, finances, wallets and
            // transaction-history repositories, separate from those held by depositModel,
            // financesModel and walletsModel, though all of them use the same cached API bindings
            // in the ancestor's map.
            TransactionHistoryModel(
                commonRepository,
                provideTransactionHistoryDataRepositoryTransactionHistoryRepository(
                    TransactionHistoryDataRepository(
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.TransactionHistoryApi") {
                            ComponentAncestors.scopedAncestor(this).bindTransactionHistoryApi(retrofit)
                        },
                    ),
                ),
                depositRepository,
                financesRepository,
                walletsRepository,
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                coroutineScope(),
            )
        }

    /**
     * Not cached; the authorized and locale clients each get a separate instance built from the
     * same context.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Cached in the ComponentAncestors.scopedAncestor(this) scope; both HTTP clients get this same handler.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

    private val walletsModel: WalletsModel
        get() = _scoped.get("com.garmetor.common.feature.finances.domain.wallet.WalletsModel") {
            // Cached locally. The WalletsRepository it receives on first build is kept, while
            // later reads of walletsRepository make new ones.
            WalletsModel(walletsRepository, coroutineScope())
        }

    /**
     * Not cached. It is read by walletsModel, transactionHistoryModel and the FileUploadDataSource
     * binding, and each gets its own WalletsDataRepository over the shared WalletsApi.
     */
    private val walletsRepository: WalletsRepository
        get() = provideWalletsDataRepositoryWalletsRepository(
            WalletsDataRepository(
                parentComponent.parentComponent.parentComponent.parentComponent.context,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.finances.`data`.WalletsApi") {
                    ComponentAncestors.scopedAncestor(this).bindWalletsApi(retrofit)
                },
            ),
        )

    /**
     * Delegates to the component four levels up and caches nothing here;
     * AccountReplenishmentViewModel reads the same engine directly.
     */
    override fun appsFlyerEngine(): AnalyticsEngine =
        parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()

    /**
     * One mediator per component, so every screen below that takes bottomSheetMediator() works
     * through the same instance.
     */
    override fun bottomSheetMediator(): BottomSheetMediator =
        _scoped.get("com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator") {
            BottomSheetMediator()
        }

    /**
     * Returns whatever the component two levels up provides; no instance is created or cached
     * here.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent =
        parentComponent.parentComponent.chatsFlowComponent()

    override fun coordinatorFactory(): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>") {
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>?") {
                    // This lambda is handed to provideFinancesFlowCoordinator and builds a
                    // FinancesFlowCoordinator from whatever scope and state it is given.
                    provideFinancesFlowCoordinator(coroutineScope(), { scope, state ->
                        FinancesFlowCoordinator(scope, state)
                    })
                },
            )
        }

    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=FinancesScope)kotlinx.coroutines.CoroutineScope") {
            providesFinancesScopeCoroutineScope()
        }

    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    override fun targetApp(): TargetApp =
        parentComponent.parentComponent.parentComponent.parentComponent.targetApp()

    /**
     * Each call returns a new set of providers. The lambdas run only when a view model is created
     * and then read the cached models, so view models made at different times share depositModel,
     * walletsModel and the rest. Lambdas with a parameter (transaction, data, wallet, options,
     * walletId, bindCode) receive it at creation time.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCardScanViewModel {
            // CardScanManager is cached in this component, so a recreated scanner view model
            // reuses the same manager alongside the shared depositModel.
            CardScanViewModel(
                _scoped.get("com.garmetor.common.feature.finances.ui.cardscanner.CardScanManager") {
                    CardScanManager()
                },
                depositModel,
            )
        },
        bindAccountReplenishmentViewModel {
            // appLauncher, permissionAdapter and uiActionMediator come from three levels up, and
            // the analytics engine from four levels up, the same one appsFlyerEngine() returns.
            AccountReplenishmentViewModel(
                depositModel,
                parentComponent.parentComponent.parentComponent.appLauncher(),
                bottomSheetMediator(),
                parentComponent.parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.parentComponent.uiActionMediator(),
                parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine(),
            )
        },
        bindDemoAccountReplenishmentViewModel {
            // This is the only screen here that pairs depositModel with financesModel and nothing
            // else, so creating it first forces both to be built.
            DemoAccountReplenishmentViewModel(depositModel, financesModel)
        },
        bindDepositMethodSelectionViewModel {
            DepositMethodSelectionViewModel(
                depositModel,
                walletsModel,
                parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
            )
        },
        bindCryptoDepositViewModel {
            CryptoDepositViewModel(depositModel, parentComponent.parentComponent.parentComponent.appLauncher())
        },
        bindDepositWebViewResultViewModel {
            DepositWebViewResultViewModel(depositModel, bottomSheetMediator())
        },
        bindFinancesRootViewModel {
            // The root screen takes all five models (deposit, withdrawal, wallets, finances,
            // transaction history), so creating it builds any of them that are not yet cached.
            FinancesRootViewModel(
                depositModel,
                withdrawalModel(),
                walletsModel,
                financesModel,
                transactionHistoryModel,
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
                parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
            )
        },
        bindTransactionDetailsViewModel { transaction ->
            TransactionDetailsViewModel(
                transaction,
                transactionHistoryModel,
                walletsModel,
                depositModel,
                bottomSheetMediator(),
                parentComponent.parentComponent.parentComponent.eventSink(),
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
                                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                            ),
                        ),
                        coroutineScope(),
                    )
                },
                bottomSheetMediator(),
                parentComponent.parentComponent.parentComponent.uiActionMediator(),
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
                                },
                            ),
                        ),
                        coroutineScope(),
                    )
                },
                bottomSheetMediator(),
                parentComponent.parentComponent.parentComponent.uiActionMediator(),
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
                feedbackModel,
            )
        },
        bindWalletsViewModel {
            WalletsViewModel(
                walletsModel,
                withdrawalModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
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
        bindAddWalletMethodSelectionViewModel { options ->
            AddWalletMethodSelectionViewModel(options)
        },
        bindWalletVerificationViewModel { walletId ->
            WalletVerificationViewModel(
                walletId,
                { type, scope ->
                    FileUploader(
                        parentComponent.parentComponent.parentComponent.activity,
                        type,
                        scope,
                        _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
                            // Cached in this component, so every FileUploader made by the lambda
                            // above shares one data source, built from a walletsRepository read at
                            // that moment.
                            bindFileUploadDataSource(walletsRepository)
                        },
                        parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.appLauncher(),
                    )
                },
                walletsModel,
            )
        },
        bindAccountWithdrawalViewModel {
            AccountWithdrawalViewModel(
                withdrawalModel(),
                depositModel,
                walletsModel,
                parentComponent.parentComponent.parentComponent.uiActionMediator(),
                bottomSheetMediator(),
                parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        },
        bindWithdrawalMethodSelectionViewModel {
            WithdrawalMethodSelectionViewModel(
                withdrawalModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
                walletsModel,
                depositModel,
            )
        },
        bindAddWalletViewModel { bindCode ->
            AddWalletViewModel(
                bindCode,
                walletsModel,
                parentComponent.parentComponent.parentComponent.uiActionMediator(),
            )
        },
    )

    override fun withdrawalModel(): WithdrawalModel =
        _scoped.get("com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel") {
            // Built with a fresh deposit repository of its own, the shared commonRepository and
            // the feedbackModel held two levels up, running on this component's flow scope.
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
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                feedbackModel,
                coroutineScope(),
            )
        }

    override fun withdrawalOtpFlowComponent(): OtpFlowComponent =
        _scoped.get("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            bindOtpFlowComponent(
                parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
                withdrawalModel(),
            )
        }
}
