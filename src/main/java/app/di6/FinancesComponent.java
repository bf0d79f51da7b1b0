/*
 * Builds and caches the objects that a finances flow needs, resolving each one on demand from one
 * of three registries. The first is this component's own cache, which lives as long as the
 * component. The others are the application component's registry and the root module's registry
 * reached through appComponent.root.module. Most accessors hand a FinancesProvider, CaseProvider
 * or SerializerProvider with a case number to getOrCreate as the creator. Those providers call
 * back into this component's accessors for their own inputs, so resolving one object can build a
 * chain of others. getSelected publishes the view-model providers this scope adds to the
 * application's set.
 */
package app.di6;

import app.ui2.ComponentContainer;

import app.feedback.FeedbackTriggerViewModel;

import app.di7.AppComponent2;

import app.di7.AppContainer;

import app.di7.BaseComponent;

import retrofit2.Retrofit;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlin.collections.ArraysKt;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Reflection;

import app.deposit3.WalletFeature;

import app.feature.FeatureStore;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.serialization.json.Json;

import registry.ConcurrentRegistry;

import background.Container;

import app.trade.ui.ItemMapper;

import app.trade.ui.TradeScreen;

import kotlinx.coroutines.CoroutineScope;

import app.form2.SerializerProvider;

import visible.NavigationSource;

import app.coroutines.UserRepository;

import app.lookup.PaymentViewModel;

import financesrepository.DepositRepository;

import app.finance.history.AffiliateApi;

import app.finance.history.DepositApi;

import app.finance.history.WithdrawalRepository;

import financesdata.WalletsApi;

import app.actions3.AddWalletViewModel;

import app.trading.AccountRepository;

import app.trading.TradingSessionState;

import app.trading.api.InstrumentsApi;

import app.auth.remote.SessionRepository;

import app.flow9.AccountPreferences;

import withdrawal.WithdrawalModel;

import app.registry.ViewModelProvider;

import app.feedback3.DispatchFunction;

import ql.TaskDispatcher;

import app.camera.ScannerStore;

import app.crypto.PaymentMethodsViewModel;

import app.card.ui.CardScreenViewModel;

import app.deposit4.DepositPresenter;

import app.deposit.ReceiveScreen;

import app.deposit2.DepositFeature;

import feature.transactioncancel.TransactionCancelStore;

import app.pagelist.PageListFeature;

import app.ui.filter.ReferralProgramViewModel;

import app.wallet.ui.TransactionStatusViewModel;

import app.wallet.intents.RemoveWalletViewModel;

import app.method.select.MethodFeatureModule;

import app.ui5.StageScreenModel;

import app.profile.security.ProfileSecurityViewModel;

import trader.profile.TraderCabinetViewModel;

/**
 * Implements Container so that callers can reach its registry and provider set, and implements
 * TradeScreen to supply the flow mapper.
 */
public final class FinancesComponent implements Container, TradeScreen {
    /**
     * Parent component. Its root.module owns the shared registry used here for JSON, Retrofit,
     * APIs, the socket dispatcher and repositories.
     */
    public final AppComponent2 appComponent;
    /**
     * Component-scoped registry returned by getRegistry. Keys are type-name strings, so accessors
     * that use the same key share one entry.
     */
    public final ConcurrentRegistry cache = new ConcurrentRegistry(11);

    public FinancesComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override // app.trade.ui.TradeScreen
    public final ItemMapper getMapper() {
        return (ItemMapper) cache.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>", new FinancesProvider(this, 2));
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        // Kept in this component's cache, so every model built here that asks for a scope gets the
        // one entry stored under this key.
        return (CoroutineScope) cache.getOrCreate("@FlowCoroutineScope(scope=FinancesScope)kotlinx.coroutines.CoroutineScope", new SerializerProvider(29, this));
    }

    @Override // background.Container
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    @Override // background.Container
    public final Set getSelected() {
        // Returns a new set holding the application component's entries followed by 21 providers,
        // each keyed by Kotlin qualified class name. Three classes named WalletViewModel and two
        // named TransferViewModel are kept apart only by their package-qualified names. The array
        // and every provider in it are rebuilt on each call.
        AppComponent2 appComponent2 = this.appComponent;
        Set baseEntries = appComponent2.getSelected();
        ViewModelProvider[] providers = {new ViewModelProvider(qualifiedName(ScannerStore.class), new DispatchFunction(24, new CaseProvider(this, 4))), new ViewModelProvider(qualifiedName(PaymentMethodsViewModel.class), new DispatchFunction(14, new DormantOption(this, 5))), new ViewModelProvider(qualifiedName(CardScreenViewModel.class), new DispatchFunction(27, new CaseProvider(this, 10))), new ViewModelProvider(qualifiedName(DepositPresenter.class), new DispatchFunction(16, new CaseProvider(this, 11))), new ViewModelProvider(qualifiedName(walletscreen.WalletViewModel.class), new TaskDispatcher(1, new CaseProvider(this, 13))), new ViewModelProvider(qualifiedName(ReceiveScreen.class), new TaskDispatcher(2, new CaseProvider(this, 14))), new ViewModelProvider(qualifiedName(DepositFeature.class), new TaskDispatcher(3, new CaseProvider(this, 15))), new ViewModelProvider(qualifiedName(WalletFeature.class), new DispatchFunction(21, new CaseProvider(this, 16))), new ViewModelProvider(qualifiedName(TransactionCancelStore.class), new DispatchFunction(28, new DormantOption(this, 7))), new ViewModelProvider(qualifiedName(PageListFeature.class), new DispatchFunction(20, new CaseProvider(this, 17))), new ViewModelProvider(qualifiedName(ReferralProgramViewModel.class), new TaskDispatcher(0, new CaseProvider(this, 5))), new ViewModelProvider(qualifiedName(transferstate.TransferViewModel.class), new DispatchFunction(15, new CaseProvider(this, 6))), new ViewModelProvider(qualifiedName(transferui.TransferViewModel.class), new TaskDispatcher(4, new CaseProvider(this, 7))), new ViewModelProvider(qualifiedName(TransactionStatusViewModel.class), new DispatchFunction(25, new DormantOption(this, 0))), new ViewModelProvider(qualifiedName(walletchat.WalletViewModel.class), new DispatchFunction(18, new CaseProvider(this, 8))), new ViewModelProvider(qualifiedName(RemoveWalletViewModel.class), new DispatchFunction(29, new DormantOption(this, 1))), new ViewModelProvider(qualifiedName(MethodFeatureModule.class), new DispatchFunction(22, new DormantOption(this, 2))), new ViewModelProvider(qualifiedName(StageScreenModel.class), new DispatchFunction(19, new DormantOption(this, 3))), new ViewModelProvider(qualifiedName(FeatureStore.class), new DispatchFunction(17, new DormantOption(this, 4))), new ViewModelProvider(qualifiedName(ProfileSecurityViewModel.class), new DispatchFunction(23, new CaseProvider(this, 9))), new ViewModelProvider(qualifiedName(walletdetails.WalletViewModel.class), new DispatchFunction(26, new DormantOption(this, 6)))};
        // SetsKt.plus copies into a new set and leaves the base set unchanged, and an element
        // equal to one already present is not added twice.
        return SetsKt.plus(baseEntries, ArraysKt.asIterable(providers));
    }

    // Kotlin qualified name of the class, or an empty string when it has none
    private static String qualifiedName(Class<?> type) {
        // Uses the Kotlin class reference rather than Class.getName, so a nested class's name is
        // joined with dots rather than '$'.
        String name = Reflection.getOrCreateKotlinClass(type).getQualifiedName();
        return name == null ? "" : name;
    }

    public final NavigationSource bottomSheetMediator() {
        // Cached per component. The SerializerProvider here is constructed without a reference to
        // this component.
        return (NavigationSource) cache.getOrCreate("com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator", new SerializerProvider(28));
    }

    public final UserRepository commonDataRepository() {
        AppComponent2 appComponent2 = this.appComponent;
        AppContainer appContainer = appComponent2.root.module;
        CaseProvider caseProvider = new CaseProvider(this, 1);
        // Stored in the root module's registry rather than in cache, so it is shared beyond this
        // component, with CaseProvider case 1 as the creator.
        Object orCreate = ((Container) appContainer).getRegistry().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", caseProvider);
        // Only dereferences the module. The result is discarded and the lookup above is
        // unaffected.
        appContainer.getClass();
        return (UserRepository) orCreate;
    }

    public final PaymentViewModel depositModel() {
        // Cached per component, with CaseProvider case 19 as the creator.
        return (PaymentViewModel) cache.getOrCreate("com.garmetor.common.feature.finances.domain.deposit.DepositModel", new CaseProvider(this, 19));
    }

    public final DepositRepository depositRepository() {
        BaseComponent baseModule = this.appComponent.root.module;
        CabinetApplicationDelegate application = baseModule.application;
        Object orCreate = ((Container) baseModule).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.DepositApi", new CaseProvider(this, 3));
        // Not cached. Each call wraps the shared DepositApi from the root registry in a new
        // DepositRepository, so two callers get distinct repositories over one API object.
        return new DepositRepository(application, (DepositApi) orCreate);
    }

    public final FeedbackTriggerViewModel feedbackModel() {
        // Resolved from the application component's own registry, a different level from the
        // root.module registry used by the neighbouring accessors.
        Object orCreate = this.appComponent.getRegistry().getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new CaseProvider(this, 2));
        return (FeedbackTriggerViewModel) orCreate;
    }

    public final AffiliateApi financesApi() {
        // The key names a finances API, but the value is the AffiliateApi that FinancesProvider
        // case 12 creates from the authorized Retrofit.
        Object orCreate = ((Container) this.appComponent.root.module).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.FinancesApi", new FinancesProvider(this, 12));
        return (AffiliateApi) orCreate;
    }

    public final ComponentContainer webSocketModel() {
        // Resolves its three inputs in order (finances API, shared dispatcher, common data
        // repository) and returns a new ComponentContainer on every call. Only the inputs are
        // shared.
        AffiliateApi financesApi = financesApi();
        AppContainer appContainer = this.appComponent.root.module;
        // double-checked lookup of the shared WebSocketDispatcher
        ConcurrentRegistry registry = ((Container) appContainer).getRegistry();
        // Reads the backing map directly instead of calling getOrCreate. webSocketDispatcher and
        // webSocketClient read this same key the same way, so whichever runs first creates the
        // entry the others then find.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            // Locks the map itself. The second get inside the lock stops two threads that both saw
            // null from each storing a dispatcher.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // json() may lock the same root-module map that this thread already holds.
                    // Java monitors are reentrant, so the nested lock does not block.
                    Json json = json();
                    created = new AccountRepository(json);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                // Both branches pass the stored value through unwrap, so the caller receives it in
                // the same form whether it was just created or already present.
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        AccountRepository dispatcher = (AccountRepository) value;
        appContainer.getClass();
        UserRepository commonDataRepository = commonDataRepository();
        return new ComponentContainer(financesApi, dispatcher, commonDataRepository);
    }

    public final Json json() {
        AppComponent2 appComponent2 = this.appComponent;
        // double-checked lookup of the shared Json instance
        ConcurrentRegistry registry = ((Container) appComponent2.root.module).getRegistry();
        Object cached = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    appComponent2.root.module.getClass();
                    created = AppContainer.createJson();
                    ((ConcurrentHashMap) registry.map).put("kotlinx.serialization.json.Json", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        return (Json) value;
    }

    public final Retrofit getAuthorizedRetrofit() {
        AppComponent2 appComponent2 = this.appComponent;
        // The authorized Retrofit lives in the root registry and is built by FinancesProvider case
        // 17. The wallets, internal transfer, transfer, history, affiliate and withdrawal APIs are
        // all created from this one Retrofit.
        Retrofit retrofit = (Retrofit) ((Container) appComponent2.root.module).getRegistry().getOrCreate("@Authorizedretrofit2.Retrofit", new FinancesProvider(this, 17));
        return retrofit;
    }

    public final TraderCabinetViewModel transactionHistoryModel() {
        // Cached per component, with CaseProvider case 21 as the creator.
        return (TraderCabinetViewModel) cache.getOrCreate("com.garmetor.common.feature.finances.domain.TransactionHistoryModel", new CaseProvider(this, 21));
    }

    public final AddWalletViewModel walletsModel() {
        // Cached per component. FinancesProvider case 0 builds it from walletsRepository() and
        // this scope, so the model keeps the one repository made when it was built, even though
        // walletsRepository itself returns a new object on every call.
        return (AddWalletViewModel) cache.getOrCreate("com.garmetor.common.feature.finances.domain.wallet.WalletsModel", new FinancesProvider(this, 0));
    }

    public final WithdrawalRepository walletsRepository() {
        BaseComponent baseModule = this.appComponent.root.module;
        CabinetApplicationDelegate application = baseModule.application;
        Object orCreate = ((Container) baseModule).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.WalletsApi", new FinancesProvider(this, 3));
        // As in depositRepository, each call returns a new wrapper around the shared WalletsApi
        // that FinancesProvider case 3 creates.
        return new WithdrawalRepository(application, (WalletsApi) orCreate);
    }

    public final AccountRepository webSocketDispatcher() {
        AppComponent2 appComponent2 = this.appComponent;
        AppContainer appContainer = appComponent2.root.module;
        // double-checked lookup of the shared WebSocketDispatcher
        ConcurrentRegistry registry = ((Container) appContainer).getRegistry();
        // Same key and locking as in webSocketModel; this method returns the dispatcher on its
        // own.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // json() is called inside the locked block. Because the monitor is reentrant,
                    // its own lookup on the same map proceeds.
                    created = new AccountRepository(json());
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        AccountRepository accountRepository = (AccountRepository) value;
        appContainer.getClass();
        return accountRepository;
    }

    public final TradingSessionState webSocketClient() {
        AppComponent2 appComponent2 = this.appComponent;
        BaseComponent baseModule = appComponent2.root.module;
        CabinetApplicationDelegate application = baseModule.application;
        // double-checked lookup of the shared WebSocketDispatcher
        ConcurrentRegistry registry = ((Container) baseModule).getRegistry();
        // Builds a new TradingSessionState on every call. Only the dispatcher, REST API, session
        // store and preferences it receives are shared.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json json = json();
                    created = new AccountRepository(json);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        AccountRepository dispatcher = (AccountRepository) value;
        // The REST API used alongside the socket comes from the root registry, with CaseProvider
        // case 12 as the creator.
        InstrumentsApi restApi = (InstrumentsApi) ((Container) appComponent2.root.module).getRegistry().getOrCreate("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", new CaseProvider(this, 12));
        // Reads the same registry key as the dispatcher resolved just above, so both constructor
        // arguments come from one stored entry. This second call finds the entry present and skips
        // the lock.
        AccountRepository dispatcher2 = webSocketDispatcher();
        SessionRepository sessionRepository = appComponent2.root.module.getAccountManagerSessionStore();
        AppContainer appContainer = appComponent2.root.module;
        // User preferences are shared through the root registry, with CaseProvider case 22 as the
        // creator.
        AccountPreferences preferences = (AccountPreferences) ((Container) appContainer).getRegistry().getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new CaseProvider(this, 22));
        appContainer.getClass();
        return new TradingSessionState(application, dispatcher, restApi, dispatcher2, sessionRepository, preferences);
    }

    public final WithdrawalModel withdrawalModel() {
        // Cached per component and built by FinancesProvider case 13. Case 15 reads this model's
        // origin to create a coordinator.
        return (WithdrawalModel) cache.getOrCreate("com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel", new FinancesProvider(this, 13));
    }
}
