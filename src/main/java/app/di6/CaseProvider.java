/*
 * Builds one finances-feature dependency per invoke, chosen by the index fixed at construction, so
 * one class acts as the lazy factory for many bindings. Every branch draws from the
 * FinancesComponent it was given: that component's own cache registry, its parent module, and the
 * application container reached through parent.module.application. Branches feed one another by
 * passing a new CaseProvider or AppCaseProvider for the same component to a registry's getOrCreate
 * under a string key, so the key, not the type, identifies what is shared. A few shared objects
 * are instead stored inline with double-checked locking on a registry's map.
 */
package app.di6;

import app.task2.ActionHolder;

import affiliatetransfer.AffiliateTransferModel;
import affiliateui.AffiliateTransferViewModel;

import analytics.AnalyticsTracker;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import authheader.AuthTokenProvider;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.camera.AppDelegateHolder;
import app.camera.ScannerStore;

import app.card.ui.CardScreenViewModel;

import com.google.android.gms.internal.measurement.e4_2;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.ui2.ComponentContainer;

import container.Container;

import text.input.DisposableRef;

import deposit.DepositRepository;

import app.deposit2.DepositFeature;

import app.deposit4.DepositPresenter;

import dispatchers.DispatcherProvider;

import environment.AppEnvironment;

import app.auth.holder.SessionHolder;

import app.continuation2.FlagResolver;

import app.feedback.FeedbackTriggerViewModel;

import feedbackdata.FeedbackRepository;

import app.finance.history.AffiliateTransferApi;
import app.finance.history.DepositApi;
import financesdata.FinancesApi;
import app.finance.history.FlowSession;
import app.finance.history.InternalTransferApi;
import app.finance.history.SharedStateHolder;
import app.finance.history.TransactionHistoryApi;
import app.finance.history.WithdrawalRepository;

import trader.profile.TraderCabinetViewModel;
import trader.profile.QuateVelViewModel;

import flow.FlowUtils;

import gateway.LocaleGateway;

import app.di7.AppComponentProvider;
import graph.AppContainer;
import app.di7.BaseComponent;
import app.di7.BaseModule;
import graph.ScopedModule;

import app.ui.filter.ReferralProgramViewModel;

import http.RetrofitHolder;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import internaltransfer.InternalTransferModel;

import internalui.InternalTransferViewModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import app.share.ShareLauncher;

import dispatch.EventDispatcher;

import listadapter.ListItemAdapter;

import app.locale4.LanguageResolver;

import app.locale5.LocaleApi;

import visible.NavigationSource;

import app.pagelist.PageListFeature;

import app.lookup.PaymentViewModel;

import permissions.PermissionManager;

import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;

import app.deposit.ReceiveScreen;

import registry.ConcurrentRegistry;

import scope.ModelScope;

import app.profile.security.ProfileSecurityViewModel;

import app.config4.ApiConfigStore;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

import app.deposit3.WalletFeature;

import app.actions3.AddWalletViewModel;

import walletscreen.WalletViewModel;

import app.trading.AccountRepository;

import withdrawal.WithdrawalModel;

import withdrawalui.WithdrawalViewModel;

/**
 * Both fields are final and set once, so an instance always builds the same binding; a branch that
 * needs another binding makes a fresh provider, e.g. new CaseProvider(composer, 28) for the scan
 * model manager.
 */
public final class CaseProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 28 each have a case, and any other value, e.g. 29 or -1,
     * falls to the default branch and yields an ApiEndpointResolver.
     */
    public final int caseIndex;
    /**
     * Every branch dereferences this component and its parent chain, so a null component, or one
     * whose parent.module.application is null, makes invoke throw NullPointerException.
     */
    public final FinancesComponent container;

    public CaseProvider(FinancesComponent composer, int caseIndex) {
        this.caseIndex = caseIndex;
        container = composer;
    }

    /**
     * Case 4. Returns a new ScannerStore on each call, built over the SharedStateHolder and the
     * scan model manager, both looked up in composer.cache, so the parts are per component while
     * the store itself is not.
     */
    private final Object createCardScanner() {
        FinancesComponent composer = this.container;
        // The component's cache, not the application registry, holds this entry, so the
        // SharedStateHolder is one per component; createFinancesInteractor and InputModelFactory
        // case 6 read the same key in the same cache and get this instance.
        ConcurrentRegistry registry = composer.cache;
        // Shared instance lookup: created once under the map's lock when missing.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
        Object instance;
        // The unlocked get keeps the common hit path free of locking; the second get inside
        // synchronized is needed because another thread may have stored an instance between the
        // two reads, and without it a second SharedStateHolder would overwrite the first and
        // callers would hold different ones.
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
                if (existing == null) {
                    existing = new SharedStateHolder();
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl", existing);
                }
                instance = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        // The cast relies on every writer of this key storing a SharedStateHolder, since the key
        // string names a different class from the one kept here.
        SharedStateHolder sharedState = (SharedStateHolder) instance;
        // Case 28 is the factory passed here; it wraps the application delegate in an
        // AppDelegateHolder.
        AppDelegateHolder scanModelManager = (AppDelegateHolder) composer.cache.getOrCreate("com.garmetor.common.feature.finances.ui.cardscanner.PlayServicesCardScanModelManager", new CaseProvider(composer, 28));
        return new ScannerStore(sharedState, scanModelManager);
    }

    /**
     * Case 18. The FlowSession is kept in the application registry, not in composer.cache. It is
     * therefore shared by every component on the same application container and lives as long as
     * that container. The QuateVelViewModel is new on each call; callers cache it under the
     * FinancesModel key.
     */
    private final Object createFinancesModel() {
        FinancesComponent composer = this.container;
        ComponentContainer componentContainer = composer.componentContainer();
        AppContainer appContainer;
        // In this method the local named container shadows the field and holds the application
        // container, whose registry keeps the FlowSession.
        AppContainer container = appContainer = composer.parent.module.application;
        ConcurrentRegistry registry = ((Container) appContainer).getRegistry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.HoldInformationDataRepository");
        Object instance;
        if (cached == null) {
            // This lock is on the application registry's map, so it is shared with every lookup on
            // that registry, not only those from this component.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.HoldInformationDataRepository");
                if (existing == null) {
                    // financesApi is fetched only on a miss, while the lock is held, so a hit
                    // never calls the component's API accessor.
                    FinancesApi financesApi = composer.financesApi();
                    existing = new FlowSession(financesApi);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.feature.finances.`data`.HoldInformationDataRepository", existing);
                }
                instance = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        // The cast relies on the HoldInformationDataRepository key holding a FlowSession; any
        // other writer of that key must store the same type.
        FlowSession flowSession = (FlowSession) instance;
        container.getClass();
        UserRepository userRepository = composer.commonDataRepository();
        ModelScope coroutineScope = composer.coroutineScope();
        return new QuateVelViewModel(componentContainer, flowSession, userRepository, coroutineScope);
    }

    /**
     * Case 19. Builds a new PaymentViewModel on each call from the deposit repository, the
     * per-component SharedStateHolder that createCardScanner also uses, the common user repository
     * and the component's coroutine scope.
     */
    private final Object createFinancesInteractor() {
        FinancesComponent composer = this.container;
        DepositRepository depositRepository = composer.depositRepository();
        ConcurrentRegistry registry = composer.cache;
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
        Object instance;
        if (cached == null) {
            // This repeats createCardScanner's locked lookup on the same key and cache; both
            // create a SharedStateHolder, and whichever runs first decides the instance the other
            // receives.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
                if (existing == null) {
                    existing = new SharedStateHolder();
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl", existing);
                }
                instance = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        SharedStateHolder sharedState = (SharedStateHolder) instance;
        UserRepository userRepository = composer.commonDataRepository();
        composer.parent.module.application.getClass();
        AppEnvironment environment = AppEnvironment.Cabinet;
        ModelScope coroutineScope = composer.coroutineScope();
        return new PaymentViewModel(depositRepository, sharedState, userRepository, coroutineScope);
    }

    /**
     * Case 21. Builds a new TraderCabinetViewModel from the user, deposit and wallets
     * repositories, the transaction history API, a new ComponentContainer and this component's
     * coroutine scope.
     */
    private final Object createTransactionsModel() {
        FinancesComponent composer = this.container;
        UserRepository userRepository = composer.commonDataRepository();
        Object c = e4_2.c;
        BaseModule baseModule = composer.parent;
        // The history API is requested from the application registry with AppCaseProvider case 6
        // as factory, so it is not bound to this component's cache.
        TransactionHistoryApi transactionHistoryApi = (TransactionHistoryApi) ((Container) baseModule.module.application).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.TransactionHistoryApi", new AppCaseProvider(composer, 6));
        e4_2 actionCallback = new e4_2();
        actionCallback.a = transactionHistoryApi;
        actionCallback.b = FlowUtils.stateFlowOf(null);
        DepositRepository depositRepository = composer.depositRepository();
        FinancesApi financesApi = composer.financesApi();
        AppContainer appContainer;
        AppContainer appContainerRef = appContainer = composer.parent.module.application;
        ConcurrentRegistry registry = ((Container) appContainer).getRegistry();
        // The AccountRepository sits in the application registry under the WebSocketDispatcher
        // key, so it outlives this component and is shared with any code reading that key; the
        // cast below assumes such code stores an AccountRepository too.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (existing == null) {
                    // Json is requested only on a miss, inside the lock.
                    Json json = composer.json();
                    existing = new AccountRepository(json);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", existing);
                }
                instance = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        AccountRepository accountRepository = (AccountRepository) instance;
        appContainerRef.getClass();
        UserRepository userRepository1 = composer.commonDataRepository();
        // The ComponentContainer is new on every call; only the parts handed to it can be shared.
        ComponentContainer componentContainer = new ComponentContainer(financesApi, accountRepository, userRepository1);
        WithdrawalRepository withdrawalRepository = composer.walletsRepository();
        baseModule.module.application.getClass();
        AppEnvironment environment = AppEnvironment.Cabinet;
        ModelScope coroutineScope = composer.coroutineScope();
        return new TraderCabinetViewModel(userRepository, actionCallback, depositRepository, componentContainer, withdrawalRepository, coroutineScope);
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // Case 0 assembles the authorized HTTP client from ten parts in a fixed parameter
            // order: the Json, the authenticator (AppCaseProvider case 5), a token provider over
            // the auth session store, the locale resolver built by case 25, two header
            // interceptors, the build configuration, the shared error sink, a second device
            // interceptor and the SessionHolder from AppCaseProvider case 7.
            case 0: {
                FinancesComponent composer = this.container;
                AppContainer appContainer = composer.parent.module.application;
                Json json = composer.json();
                AppContainer appContainer2;
                AppContainer appContainerRef = appContainer2 = composer.parent.module.application;
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer2).getRegistry().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new AppCaseProvider(composer, 5));
                appContainerRef.getClass();
                AccountSessionStore accountSessionStore = composer.parent.module.application.getAuthSessionDataRepository();
                // The token provider is built fresh for each client, over the session store the
                // application container returns.
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, accountSessionStore);
                BaseModule baseModule = composer.parent;
                AppContainer appContainer3;
                AppContainer appContainerRef1 = appContainer3 = baseModule.module.application;
                LanguageResolver languageResolver = (LanguageResolver) ((Container) appContainer3).getRegistry().getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new CaseProvider(composer, 25));
                appContainerRef1.getClass();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                CabinetApplicationDelegate cabinetApplicationDelegate = composer.parent.module.application.application;
                // Both device interceptors take the same application delegate and differ only in
                // the second argument, 0 here and 1 further down; they fill different parameter
                // slots of createHttpClient, so their order in the call matters.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(cabinetApplicationDelegate, 0);
                BuildEnvironment buildEnvironment = baseModule.module.application.getBuildConfiguration();
                ConcurrentRegistry registry = ((Container) composer.parent.module.application).getRegistry();
                // The error sink uses the same double-checked locking on the application registry,
                // so clients built on one application container share a single StateHolder.
                Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                Object instance;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) registry.map) {
                        Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                        if (existing == null) {
                            existing = new StateHolder();
                            ((ConcurrentHashMap) registry.map).put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", existing);
                        }
                        instance = ConcurrentRegistry.unwrap(existing);
                    }
                } else {
                    instance = ConcurrentRegistry.unwrap(cached);
                }
                StateHolder stateHolder = (StateHolder) instance;
                BaseComponent baseComponent = composer.parent.module.application;
                CabinetApplicationDelegate cabinetApplicationDelegate1 = baseComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor1 = new DeviceHeaderInterceptor(cabinetApplicationDelegate1, 1);
                // Unlike the interceptors, the SessionHolder is requested from the application
                // registry, so it is not tied to this client.
                SessionHolder sessionHolder = (SessionHolder) ((Container) baseComponent).getRegistry().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new AppCaseProvider(composer, 7));
                appContainer.getClass();
                return AppContainer.createHttpClient(json, userAuthenticator, authTokenProvider, languageResolver, sourceHeaderInterceptor, deviceHeaderInterceptor, buildEnvironment, stateHolder, deviceHeaderInterceptor1, sessionHolder);
            }
            // Case 1 builds a UserRepository from the user and verification APIs, requested from
            // the application registry with cases 23 and 24 of this class as factories, plus the
            // account manager session store that case 22 also uses.
            case 1: {
                FinancesComponent composer = this.container;
                BaseModule baseModule = composer.parent;
                UserApi userApi = (UserApi) ((Container) baseModule.module.application).getRegistry().getOrCreate("com.garmetor.common.`data`.UserApi", new CaseProvider(composer, 23));
                AppComponentProvider appComponentProvider = baseModule.module;
                VerificationApi verificationApi = (VerificationApi) ((Container) appComponentProvider.application).getRegistry().getOrCreate("com.garmetor.common.`data`.VerificationApi", new CaseProvider(composer, 24));
                SessionRepository sessionRepository = appComponentProvider.application.getAccountManagerSessionStore();
                return new UserRepository(userApi, verificationApi, sessionRepository);
            }
            // Unlike every other case here, case 2 requests its FeedbackRepository, with case 27
            // as factory, from the parent module's registry instead of composer.cache or the
            // application registry, and also takes the coroutine scope from the parent.
            case 2: {
                FinancesComponent composer = this.container;
                ScopedModule scopedModule = composer.parent;
                FeedbackRepository feedbackRepository = (FeedbackRepository) scopedModule.getRegistry().getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new CaseProvider(composer, 27));
                UserRepository userRepository = composer.commonDataRepository();
                AppComponentProvider appComponentProvider = scopedModule.module;
                FlagResolver flagResolver = appComponentProvider.application.getFeatureManager();
                appComponentProvider.application.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                ModelScope coroutineScope = scopedModule.coroutineScope();
                return new FeedbackTriggerViewModel(feedbackRepository, userRepository, flagResolver, coroutineScope);
            }
            // Cases 3, 12, 23 and 24 turn the component's authorized Retrofit holder into a
            // network API: case 3 by calling create with the DepositApi class, the others through
            // static AppContainer helpers.
            case 3: {
                FinancesComponent composer = this.container;
                AppContainer appContainer = composer.parent.module.application;
                RetrofitHolder retrofitHolder = composer.authorizedRetrofit();
                appContainer.getClass();
                return (DepositApi) retrofitHolder.create(DepositApi.class);
            }
            case 4:
                return createCardScanner();

            // Case 5 wraps the component's transaction history model in a new
            // ReferralProgramViewModel.
            case 5: {
                TraderCabinetViewModel traderCabinetViewModel = this.container.transactionHistoryModel();
                return new ReferralProgramViewModel(traderCabinetViewModel);
            }
            // Cases 6 and 7 share one pattern: the transfer model is requested from composer.cache
            // with case 20 or case 26 as factory, while the view model around it, with navigation
            // and analytics, is new each call.
            case 6: {
                FinancesComponent composer = this.container;
                AffiliateTransferModel affiliateTransferModel = (AffiliateTransferModel) composer.cache.getOrCreate("com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel", new CaseProvider(composer, 20));
                NavigationSource navigationSource = composer.navigationSource();
                AnalyticsTracker analyticsTracker = composer.parent.module.getAnalyticsTracker();
                return new AffiliateTransferViewModel(affiliateTransferModel, navigationSource, analyticsTracker);
            }
            case 7: {
                FinancesComponent composer = this.container;
                InternalTransferModel internalTransferModel = (InternalTransferModel) composer.cache.getOrCreate("com.garmetor.common.feature.finances.domain.transfer.`internal`.InternalTransferModel", new CaseProvider(composer, 26));
                NavigationSource navigationSource = composer.navigationSource();
                AnalyticsTracker analyticsTracker = composer.parent.module.getAnalyticsTracker();
                return new InternalTransferViewModel(internalTransferModel, navigationSource, analyticsTracker);
            }
            // Cases 8, 9, 13, 14, 15 and 17 only combine component accessors such as walletsModel,
            // withdrawalModel, paymentModel and transactionHistoryModel with app-level services
            // into a new screen object; any sharing between screens comes from those accessors.
            case 8: {
                FinancesComponent composer = this.container;
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                FlagResolver flagResolver = composer.parent.module.application.getFeatureManager();
                return new WithdrawalViewModel(addWalletViewModel, withdrawalModel, flagResolver);
            }
            case 9: {
                FinancesComponent composer = this.container;
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                EventDispatcher eventDispatcher = composer.parent.module.application.getAppLifecycle();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                return new ProfileSecurityViewModel(withdrawalModel, eventDispatcher, addWalletViewModel, paymentViewModel);
            }
            // Case 10 takes the launcher, permission adapter and analytics tracker from
            // parent.module, and the application delegate and dispatcher provider from its
            // application container.
            case 10: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                AppComponentProvider appComponentProvider = composer.parent.module;
                ShareLauncher shareLauncher = appComponentProvider.getAppLauncher();
                NavigationSource navigationSource = composer.navigationSource();
                PermissionManager permissionManager = appComponentProvider.getPermissionAdapter();
                AnalyticsTracker analyticsTracker = appComponentProvider.getAnalyticsTracker();
                AppContainer appContainer = appComponentProvider.application;
                CabinetApplicationDelegate cabinetApplicationDelegate = appContainer.application;
                DispatcherProvider dispatcherProvider = appContainer.getDispatcherProvider();
                return new CardScreenViewModel(paymentViewModel, shareLauncher, navigationSource, permissionManager, analyticsTracker, cabinetApplicationDelegate, dispatcherProvider);
            }
            case 11: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                // Same FinancesModel key and case 18 as case 16 and InputModelFactory case 0, so
                // all of them receive one QuateVelViewModel.
                QuateVelViewModel quateVelViewModel = (QuateVelViewModel) composer.cache.getOrCreate("com.garmetor.common.feature.finances.domain.FinancesModel", new CaseProvider(composer, 18));
                // The DepositPresenter is new on each call; only the models passed into it can be
                // shared.
                return new DepositPresenter(paymentViewModel, quateVelViewModel);
            }
            case 12: {
                AppContainer appContainer = this.container.parent.module.application;
                RetrofitHolder retrofitHolder = this.container.authorizedRetrofit();
                appContainer.getClass();
                return AppContainer.getTradingApi(retrofitHolder);
            }
            case 13: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                EventDispatcher eventDispatcher = composer.parent.module.application.getAppLifecycle();
                return new WalletViewModel(paymentViewModel, addWalletViewModel, eventDispatcher);
            }
            case 14: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                ShareLauncher shareLauncher = composer.parent.module.getAppLauncher();
                return new ReceiveScreen(paymentViewModel, shareLauncher);
            }
            case 15: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                NavigationSource navigationSource = composer.navigationSource();
                return new DepositFeature(paymentViewModel, navigationSource);
            }
            // Case 16 passes WalletFeature seven inputs in this order: the payment, withdrawal and
            // wallets models, the cached QuateVelViewModel, the transaction history model, the
            // feature manager and the app lifecycle dispatcher.
            case 16: {
                FinancesComponent composer = this.container;
                PaymentViewModel paymentViewModel = composer.paymentModel();
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                QuateVelViewModel quateVelViewModel = (QuateVelViewModel) composer.cache.getOrCreate("com.garmetor.common.feature.finances.domain.FinancesModel", new CaseProvider(composer, 18));
                TraderCabinetViewModel traderCabinetViewModel = composer.transactionHistoryModel();
                AppComponentProvider appComponentProvider = composer.parent.module;
                AppContainer appContainer = appComponentProvider.application;
                appContainer.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                FlagResolver flagResolver = appContainer.getFeatureManager();
                EventDispatcher eventDispatcher = appComponentProvider.application.getAppLifecycle();
                return new WalletFeature(paymentViewModel, withdrawalModel, addWalletViewModel, quateVelViewModel, traderCabinetViewModel, flagResolver, eventDispatcher);
            }
            case 17: {
                FinancesComponent composer = this.container;
                TraderCabinetViewModel traderCabinetViewModel = composer.transactionHistoryModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                NavigationSource navigationSource = composer.navigationSource();
                return new PageListFeature(traderCabinetViewModel, addWalletViewModel, navigationSource);
            }
            // Cases 4, 18, 19 and 21 delegate to the private helpers above, whose comments state
            // what each keeps shared.
            case 18:
                return createFinancesModel();

            case 19:
                return createFinancesInteractor();

            // Case 20 is case 6's factory: the affiliate transfer API comes from the application
            // registry via AppCaseProvider case 4, is wrapped in a new ActionHolder and bound to
            // this component's coroutine scope.
            case 20: {
                FinancesComponent composer = this.container;
                BaseModule baseModule = composer.parent;
                AffiliateTransferApi affiliateTransferApi = (AffiliateTransferApi) ((Container) baseModule.module.application).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.AffiliateTransferApi", new AppCaseProvider(composer, 4));
                baseModule.module.application.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                ActionHolder actionHolder = new ActionHolder(affiliateTransferApi);
                ModelScope coroutineScope = composer.coroutineScope();
                return new AffiliateTransferModel(actionHolder, coroutineScope);
            }
            case 21: {
                return createTransactionsModel();
            }
            // Case 22 builds a new AccountPreferences from the application delegate and the
            // account manager session store.
            case 22: {
                AppContainer appContainer = this.container.parent.module.application;
                CabinetApplicationDelegate cabinetApplicationDelegate = appContainer.application;
                SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
                return new AccountPreferences(cabinetApplicationDelegate, sessionRepository);
            }
            // Cases 23 and 24 are the factories case 1 uses for its user and verification APIs.
            case 23: {
                FinancesComponent composer = this.container;
                AppContainer appContainer = composer.parent.module.application;
                RetrofitHolder retrofitHolder = composer.authorizedRetrofit();
                appContainer.getClass();
                return AppContainer.createUserApi(retrofitHolder);
            }
            case 24: {
                FinancesComponent composer = this.container;
                AppContainer appContainer = composer.parent.module.application;
                RetrofitHolder retrofitHolder = composer.authorizedRetrofit();
                appContainer.getClass();
                return AppContainer.createVerificationApi(retrofitHolder);
            }
            // Case 25 is case 0's factory for the locale resolver: the LocaleApi, from the
            // application registry via AppCaseProvider case 10, is wrapped in a new LocaleGateway
            // and paired with the general preferences store.
            case 25: {
                FinancesComponent composer = this.container;
                BaseModule baseModule = composer.parent;
                AppContainer appContainer;
                AppContainer appContainerRef = appContainer = baseModule.module.application;
                LocaleApi localeApi = (LocaleApi) ((Container) appContainer).getRegistry().getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new AppCaseProvider(composer, 10));
                LocaleGateway localeGateway = new LocaleGateway(localeApi);
                appContainerRef.getClass();
                PreferenceStore preferenceStore = baseModule.module.application.getGeneralPreferences();
                return new LanguageResolver(localeGateway, preferenceStore);
            }
            // Case 26 is case 7's factory: the InternalTransferApi, from the application registry
            // via AppCaseProvider case 9, goes into a new ListItemAdapter, and the model is bound
            // to this component's coroutine scope.
            case 26: {
                FinancesComponent composer = this.container;
                InternalTransferApi internalTransferApi = (InternalTransferApi) ((Container) composer.parent.module.application).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.InternalTransferApi", new AppCaseProvider(composer, 9));
                ListItemAdapter listItemAdapter = new ListItemAdapter(28, internalTransferApi);
                ModelScope coroutineScope = composer.coroutineScope();
                return new InternalTransferModel(listItemAdapter, coroutineScope);
            }
            // Case 27 is case 2's factory; it builds a FeedbackRepository from the general
            // preferences and the application's storage field, using nothing of this component
            // beyond its parent.
            case 27: {
                BaseModule baseModule = this.container.parent;
                PreferenceStore preferenceStore = baseModule.module.application.getGeneralPreferences();
                DisposableRef disposableRef = baseModule.module.application.storage;
                AppEnvironment environment = AppEnvironment.Cabinet;
                return new FeedbackRepository(preferenceStore, disposableRef);
            }
            // Case 28 is createCardScanner's factory for the scan model manager.
            case 28: {
                CabinetApplicationDelegate cabinetApplicationDelegate = this.container.parent.module.application.application;
                return new AppDelegateHolder(cabinetApplicationDelegate);
            }
            // The default branch covers every index outside 0 to 28 and builds an
            // ApiEndpointResolver from the build configuration and the ApiConfigStore requested
            // from the application registry with AppCaseProvider case 8; a wrong index therefore
            // returns this resolver rather than failing, and a caller casting it to another type
            // gets a ClassCastException.
            default: {
                FinancesComponent composer = this.container;
                BaseModule baseModule = composer.parent;
                AppComponentProvider appComponentProvider = baseModule.module;
                AppContainer appContainer = appComponentProvider.application;
                BuildEnvironment buildEnvironment = appContainer.getBuildConfiguration();
                AppContainer appContainer2;
                AppContainer appContainerRef = appContainer2 = baseModule.module.application;
                ApiConfigStore apiConfigStore = (ApiConfigStore) ((Container) appContainer2).getRegistry().getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new AppCaseProvider(composer, 8));
                appContainerRef.getClass();
                appContainer.getClass();
                return new ApiEndpointResolver(buildEnvironment, apiConfigStore);
            }
        }
    }
}
