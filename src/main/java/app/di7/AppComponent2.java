/*
 * Builds and hands out the services, view-model providers and sub-components of one dependency
 * scope that sits under a parent container reached through module.component. Each accessor either
 * asks a registry for an instance under a fixed string key, passing a numbered factory object such
 * as ServiceProvider, ProviderFactory, FactoryProvider or ServiceFactory, or runs its own
 * double-checked lookup on the registry's underlying ConcurrentHashMap. Instances live in one of
 * several stores: this component's own cache, the parent container's registry, or the module's
 * cache and registry, so the store an accessor picks decides how widely its instance is shared.
 * Factories call back into these accessors, so building one service can pull in several others, as
 * tradingSessionState and instrumentIconCreator show.
 */
package app.di7;

import app.trading.intent.AccountDetailsViewModel;
import accounts.InstrumentChartModel;
import accountscreen.AccountViewModel;
import app.account.ui2.ListenerRegistry;
import reminder.DashboardViewModel;
import app.state.ChatListStore;
import app.cabinet.amount.CabinetModule;
import cache.ConcurrentRegistry;
import app.zentetro.CartViewModel;
import cd0.u0_2;
import chat.ChatRoomViewModel;
import app.chat2.ChatMessageRepository;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import app.coroutines.UserRepository;
import app.di6.ComponentRegistry;
import app.di6.FinancesComponent;
import app.di6.ProfileComponent;
import app.di7.ServiceFactory;
import app.di6.TradersComponent;
import app.ralvovo.ComposeLambda;
import app.screen.content.ComposeLambdaAdapter;
import app.environment2.ApiEndpointResolver;
import app.pelrario.ZalmeVikViewModel;
import app.account2.CreateAccountViewModel;
import app.createpost.CreatePostPresenter;
import f80.j0_2;
import f80.k0_2;
import factory.IndexedFactory;
import app.attachment.ImageSaveViewModel;
import app.coroutine.state.b0_2;
import app.ui.widgets.WidgetRefresher;
import googleauthreminder.BaseStateHolder;
import network2.StateHolder;
import j$.util.concurrent.ConcurrentHashMap;
import java.util.Collections;
import java.util.Set;
import kotlinx.serialization.json.Json;
import mappers.InstrumentIconCreator;
import app.navigation4.NavigationFeature;
import app.network.error.NetworkErrorMapper;
import app.widgetconfig.PendingOrdersPresenter;
import app.compose4.PortfolioViewModel;
import app.chart.flow.PositionViewModel;
import app.authorprofile.ProfileViewModel;
import promotion.ScopedStateHolder;
import restapi.WebSocketRestApi;
import app.trade.ui.ItemMapper;
import s70.s_2;
import s70.v0_2;
import scope.Container;
import app.interop.ScopedProvider;
import app.auth.remote.SessionRepository;
import app.dashboard.state.SettingsViewModel;
import app.flow9.AccountPreferences;
import trade.PulseModel;
import trade.TradeModel;
import app.trade.close.TradeCloseViewModel;
import tradedata.SyncClient;
import tradeflow.TradeFlowViewModel;
import tradelist.TradeListViewModel;
import tradescreen.TradeScreenViewModel;
import accountfilter.TradeStateFactory;
import app.ui.compose4.TradeSummaryModel;
import tradeview.TradeViewModel;
import app.trade.view.TradingStopsViewModel;
import app.registry.EmptyStateHolder;
import app.registry.ViewModelProvider;
import app.trading.AccountRepository;
import app.trading.TradingSessionState;
import app.trading.state.ChatRoomTracker;
import app.trading.state.TradingViewModel;
import app.catalog.WidgetsPresenter;
import app.widget.state.WidgetStateModel;

/**
 * Implements Container by returning its own cache from registry(), so factories and child
 * components that treat this object as a Container read and write that same store.
 */
public final class AppComponent2 extends BaseModule implements Container {
    /**
     * This component's own store: every accessor that calls this.cache.getOrCreate keeps its entry
     * here rather than in the parent container's registry.
     */
    public final ConcurrentRegistry cache = new ConcurrentRegistry(11);

    /**
     * The provider goes to BaseModule; every parent-scope lookup in this class reaches the
     * container through this.module.
     */
    public AppComponent2(AppComponentProvider appComponentProvider) {
        super(appComponentProvider);
    }

    public final AccountPreferences userDataPreferences() {
        AppComponent appContainer = this.module.component;
        // Looked up in the parent container's registry rather than this.cache, with
        // ServiceProvider index 23 passed as the factory for the key.
        Object element = ((Container) appContainer).registry().getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ServiceProvider(this, 23));
        AccountPreferences userDataPreferences2 = (AccountPreferences) element;
        return userDataPreferences2;
    }

    /**
     * Delegates to cachedAccountRepository, so it reads the same registry entry as
     * currentAccountRepository.
     */
    public final AccountRepository accountRepository() {
        AccountRepository accountRepository4 = cachedAccountRepository();
        return accountRepository4;
    }

    /**
     * Builds a new TradingSessionState on every call; only its dependencies come from registries.
     * The constructor arguments are the application, the account repository, the socket REST API,
     * the current account repository, the session store and the user data preferences.
     */
    public final TradingSessionState tradingSessionState() {
        AppComponent appContainer = this.module.component;
        CabinetApplicationDelegate application2 = appContainer.application;
        // accountRepository() and currentAccountRepository() both go through
        // cachedAccountRepository, so the second and fourth constructor arguments come from the
        // same registry key.
        AccountRepository accountRepository2 = accountRepository();
        // The socket REST API is a parent-registry entry with ServiceProvider index 8 as its
        // factory.
        Object element3 = ((Container) appContainer).registry().getOrCreate("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", new ServiceProvider(this, 8));
        WebSocketRestApi restApi2 = (WebSocketRestApi) element3;
        AccountRepository accountRepository3 = currentAccountRepository();
        SessionRepository sessionStore2 = appContainer.getAccountManagerSessionStore();
        AccountPreferences userDataPreferences2 = userDataPreferences();
        return new TradingSessionState(application2, accountRepository2, restApi2, accountRepository3, sessionStore2, userDataPreferences2);
    }

    /**
     * Hand-written double-checked lookup on the parent registry's map: the stored value is an
     * AccountRepository built from the shared Json, kept under the socket dispatcher key. The
     * first get takes no lock, so the usual hit path never waits on the map's monitor.
     */
    public final AccountRepository cachedAccountRepository() {
        ConcurrentRegistry registry = ((Container) this.module.component).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object instance;
        // On a miss, lock the map itself and read again, because another thread may have stored
        // the entry between the first get and the lock; without the second read, two repositories
        // could be built and one put would overwrite the other.
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // json() runs while this thread holds the map's monitor and synchronizes on
                    // the map of the same registry lookup; Java monitors are reentrant, so that
                    // nested lock taken by the same thread does not block.
                    created = new AccountRepository(json());
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                // The found or newly created object goes through ConcurrentRegistry.unwrap before
                // the cast, just as it does on the lock-free hit path below.
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (AccountRepository) instance;
    }

    /**
     * Same lookup as accountRepository(); ProviderFactory cases 2 and 3 call this one.
     */
    public final AccountRepository currentAccountRepository() {
        AccountRepository accountRepository4 = cachedAccountRepository();
        return accountRepository4;
    }

    /**
     * Parent-registry entry whose factory is ProviderFactory case 5, which builds a
     * WidgetRefresher from the application, the locale model and the widget catalog.
     */
    public final WidgetRefresher widgetRefresher() {
        AppComponent appContainer = this.module.component;
        Object element3 = ((Container) appContainer).registry().getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetSurfaceUpdater", new ProviderFactory(this, 5));
        WidgetRefresher surfaceUpdater2 = (WidgetRefresher) element3;
        return surfaceUpdater2;
    }

    /**
     * Kept in this component's own cache, with FactoryProvider index 27 as the factory, so the
     * entry belongs to this scope and not to the parent container.
     */
    public final BaseStateHolder googleAuthNotificationMediator() {
        Object element = this.cache.getOrCreate("com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator", new FactoryProvider(this, 27));
        BaseStateHolder googleAuthMediator2 = (BaseStateHolder) element;
        return googleAuthMediator2;
    }

    /**
     * Also scoped to this component; ProviderFactory case 8 builds the DashboardViewModel from
     * coroutineScope() and an authenticator repository held in the parent registry.
     */
    public final DashboardViewModel googleAuthenticatorModel() {
        Object element = this.cache.getOrCreate("com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel", new ProviderFactory(this, 8));
        DashboardViewModel repository2 = (DashboardViewModel) element;
        return repository2;
    }

    /**
     * Creates a fresh ProfileComponent on every call, passing this component in; nothing is
     * cached.
     */
    public final ProfileComponent profileComponent() {
        j0_2.a.b(ProfileComponent.class);
        return new ProfileComponent(this);
    }

    /**
     * Cached in this scope; its factory, ServiceFactory(18), is given no reference to this
     * component.
     */
    public final ScopedStateHolder promotionModel() {
        Object element = this.cache.getOrCreate("com.garmetor.jaldalia.feature.app.domain.PromotionModel", new ServiceFactory(18));
        ScopedStateHolder remoteConfigApi2 = (ScopedStateHolder) element;
        return remoteConfigApi2;
    }

    /**
     * Like profileComponent, builds a new TradersComponent on each call and passes this component
     * in.
     */
    public final TradersComponent tradersComponent() {
        j0_2.a.b(TradersComponent.class);
        return new TradersComponent(this);
    }

    /**
     * Parent-registry entry with ServiceProvider index 2 as its factory.
     */
    public final ChatRoomTracker tradingSocketLease() {
        Object element = ((Container) this.module.component).registry().getOrCreate("com.garmetor.common.websocket.domain.TradingSocketLease", new ServiceProvider(this, 2));
        ChatRoomTracker tradingSocketLease2 = (ChatRoomTracker) element;
        return tradingSocketLease2;
    }

    /**
     * Parent-registry entry with ServiceProvider index 21 as its factory.
     */
    public final TradingViewModel webSocketModel() {
        Object element = ((Container) this.module.component).registry().getOrCreate("com.garmetor.common.websocket.domain.WebSocketModel", new ServiceProvider(this, 21));
        TradingViewModel webSocketModel2 = (TradingViewModel) element;
        return webSocketModel2;
    }

    /**
     * Cached in this component's own store under a key that names the routed flow's state and
     * result types, with ServiceProvider index 25 as the factory.
     */
    @Override
    public final ItemMapper coordinatorFactory() {
        Object element = this.cache.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState, com.garmetor.core.domain.di.AuthorizedFlowResult>", new ServiceProvider(this, 25));
        ItemMapper itemMapper2 = (ItemMapper) element;
        return itemMapper2;
    }

    /**
     * This scope's coroutine scope, cached here under a key that carries its qualifier;
     * ServiceFactory(20, this) is the factory, and ProviderFactory case 8 passes the result into a
     * DashboardViewModel.
     */
    @Override
    public final b0_2 coroutineScope() {
        Object element = this.cache.getOrCreate("@FlowCoroutineScope(scope=AuthorizedScope)kotlinx.coroutines.CoroutineScope", new ServiceFactory(20, this));
        b0_2 coroutineScope2 = (b0_2) element;
        return coroutineScope2;
    }

    /**
     * Container contract: returns this.cache itself, so outside callers of registry() and the
     * this.cache lookups in this class see the same entries.
     */
    @Override
    public final ConcurrentRegistry registry() {
        return this.cache;
    }

    /**
     * Parent-registry entry with ServiceProvider index 1 as its factory.
     */
    public final ChatRoomViewModel chatsModel() {
        Object element = ((Container) this.module.component).registry().getOrCreate("com.garmetor.common.feature.chats.domain.ChatsModel", new ServiceProvider(this, 1));
        ChatRoomViewModel chatsRepository2 = (ChatRoomViewModel) element;
        return chatsRepository2;
    }

    /**
     * Builds the set of view-model providers anew on each call and returns v0_2.f applied to a
     * singleton set of EmptyStateHolder.empty and twenty-three ViewModelProvider entries. Each
     * entry pairs a name read from the target class through reflection.b(...).p() with an
     * IndexedFactory that wraps a numbered factory bound to this component.
     */
    @Override
    public final Set providers() {
        // Collections.singleton returns an immutable one-element set.
        Set set = Collections.singleton(EmptyStateHolder.empty);
        ServiceProvider tradeStateFactory = new ServiceProvider(this, 18);
        k0_2 reflection = j0_2.a;
        String tradeStateName = reflection.b(TradeStateFactory.class).p();
        // A null class name becomes the empty string, so every ViewModelProvider gets a non-null
        // name; here IndexedFactory 20 wraps ServiceProvider 18 for the trade-state entry.
        ViewModelProvider tradeStateProvider = new ViewModelProvider(tradeStateName == null ? "" : tradeStateName, new IndexedFactory(20, tradeStateFactory));
        BinaryProvider settingsFactory = new BinaryProvider(this, 1);
        String settingsName = reflection.b(SettingsViewModel.class).p();
        ViewModelProvider settingsProvider = new ViewModelProvider(settingsName == null ? "" : settingsName, new IndexedFactory(22, settingsFactory));
        ServiceProvider createAccountFactory = new ServiceProvider(this, 22);
        String createAccountName = reflection.b(CreateAccountViewModel.class).p();
        ViewModelProvider createAccountProvider = new ViewModelProvider(createAccountName == null ? "" : createAccountName, new IndexedFactory(23, createAccountFactory));
        ComponentFactory accountDetailsFactory = new ComponentFactory(this, 7);
        String accountDetailsName = reflection.b(AccountDetailsViewModel.class).p();
        ViewModelProvider accountDetailsProvider = new ViewModelProvider(accountDetailsName == null ? "" : accountDetailsName, new IndexedFactory(19, accountDetailsFactory));
        ComponentFactory navigationFactory = new ComponentFactory(this, 8);
        String navigationName = reflection.b(NavigationFeature.class).p();
        ViewModelProvider navigationProvider = new ViewModelProvider(navigationName == null ? "" : navigationName, new IndexedFactory(21, navigationFactory));
        // ModelFactory entries take one argument: ModelFactory 2 turns a Symbol into an
        // AccountViewModel, registered here under IndexedFactory 5.
        ModelFactory accountFactory = new ModelFactory(this, 2);
        String accountName = reflection.b(AccountViewModel.class).p();
        ViewModelProvider accountProvider = new ViewModelProvider(accountName == null ? "" : accountName, new IndexedFactory(5, accountFactory));
        ComponentFactory profileFactory = new ComponentFactory(this, 9);
        String profileName = reflection.b(ProfileViewModel.class).p();
        ViewModelProvider profileProvider = new ViewModelProvider(profileName == null ? "" : profileName, new IndexedFactory(8, profileFactory));
        ComponentFactory cartFactory = new ComponentFactory(this, 10);
        String cartName = reflection.b(CartViewModel.class).p();
        ViewModelProvider cartProvider = new ViewModelProvider(cartName == null ? "" : cartName, new IndexedFactory(7, cartFactory));
        ComponentFactory createPostFactory = new ComponentFactory(this, 11);
        String createPostName = reflection.b(CreatePostPresenter.class).p();
        ViewModelProvider createPostProvider = new ViewModelProvider(createPostName == null ? "" : createPostName, new IndexedFactory(9, createPostFactory));
        // ModelFactory 0 builds a PortfolioViewModel from a Symbol's value plus the trade, pulse,
        // accounts and common-data services, registered under IndexedFactory 11.
        ModelFactory portfolioFactory = new ModelFactory(this, 0);
        String portfolioName = reflection.b(PortfolioViewModel.class).p();
        ViewModelProvider portfolioProvider = new ViewModelProvider(portfolioName == null ? "" : portfolioName, new IndexedFactory(11, portfolioFactory));
        // ModelFactory 1 builds a TradingStopsViewModel, registered under IndexedFactory 4.
        ModelFactory tradingStopsFactory = new ModelFactory(this, 1);
        String tradingStopsName = reflection.b(TradingStopsViewModel.class).p();
        ViewModelProvider tradingStopsProvider = new ViewModelProvider(tradingStopsName == null ? "" : tradingStopsName, new IndexedFactory(4, tradingStopsFactory));
        ComponentFactory tradeScreenFactory = new ComponentFactory(this, 12);
        String tradeScreenName = reflection.b(TradeScreenViewModel.class).p();
        ViewModelProvider tradeScreenProvider = new ViewModelProvider(tradeScreenName == null ? "" : tradeScreenName, new IndexedFactory(6, tradeScreenFactory));
        // The factory types differ: the position entry uses a ComposeLambda and the trade-flow
        // entry a ComposeLambdaAdapter, and both are still wrapped in an IndexedFactory.
        ComposeLambda positionFactory = new ComposeLambda(22, this);
        String positionName = reflection.b(PositionViewModel.class).p();
        ViewModelProvider positionProvider = new ViewModelProvider(positionName == null ? "" : positionName, new IndexedFactory(1, positionFactory));
        ComponentFactory tradeCloseFactory = new ComponentFactory(this, 0);
        String tradeCloseName = reflection.b(TradeCloseViewModel.class).p();
        ViewModelProvider tradeCloseProvider = new ViewModelProvider(tradeCloseName == null ? "" : tradeCloseName, new IndexedFactory(3, tradeCloseFactory));
        ComposeLambdaAdapter tradeFlowFactory = new ComposeLambdaAdapter(15, this);
        String tradeFlowName = reflection.b(TradeFlowViewModel.class).p();
        ViewModelProvider tradeFlowProvider = new ViewModelProvider(tradeFlowName == null ? "" : tradeFlowName, new IndexedFactory(2, tradeFlowFactory));
        ComponentFactory tradeSummaryFactory = new ComponentFactory(this, 1);
        String tradeSummaryName = reflection.b(TradeSummaryModel.class).p();
        ViewModelProvider tradeSummaryProvider = new ViewModelProvider(tradeSummaryName == null ? "" : tradeSummaryName, new IndexedFactory(12, tradeSummaryFactory));
        ComponentFactory tradeFactory = new ComponentFactory(this, 2);
        String tradeName = reflection.b(TradeViewModel.class).p();
        ViewModelProvider tradeProvider = new ViewModelProvider(tradeName == null ? "" : tradeName, new IndexedFactory(10, tradeFactory));
        ServiceProvider widgetsFactory = new ServiceProvider(this, 19);
        String widgetsName = reflection.b(WidgetsPresenter.class).p();
        ViewModelProvider widgetsProvider = new ViewModelProvider(widgetsName == null ? "" : widgetsName, new IndexedFactory(18, widgetsFactory));
        ComponentFactory widgetStateFactory = new ComponentFactory(this, 3);
        String widgetStateName = reflection.b(WidgetStateModel.class).p();
        ViewModelProvider widgetStateProvider = new ViewModelProvider(widgetStateName == null ? "" : widgetStateName, new IndexedFactory(16, widgetStateFactory));
        ServiceProvider pendingOrdersFactory = new ServiceProvider(this, 20);
        String pendingOrdersName = reflection.b(PendingOrdersPresenter.class).p();
        ViewModelProvider pendingOrdersProvider = new ViewModelProvider(pendingOrdersName == null ? "" : pendingOrdersName, new IndexedFactory(17, pendingOrdersFactory));
        ComponentFactory zalmeVikFactory = new ComponentFactory(this, 4);
        String zalmeVikName = reflection.b(ZalmeVikViewModel.class).p();
        ViewModelProvider zalmeVikProvider = new ViewModelProvider(zalmeVikName == null ? "" : zalmeVikName, new IndexedFactory(14, zalmeVikFactory));
        ComponentFactory tradeListFactory = new ComponentFactory(this, 5);
        String tradeListName = reflection.b(TradeListViewModel.class).p();
        ViewModelProvider tradeListProvider = new ViewModelProvider(tradeListName == null ? "" : tradeListName, new IndexedFactory(13, tradeListFactory));
        // The CabinetModule entry is built inline in the array below, with ComponentFactory 6
        // under IndexedFactory 15.
        ComponentFactory cabinetFactory = new ComponentFactory(this, 6);
        String cabinetName = reflection.b(CabinetModule.class).p();
        // Across the array the IndexedFactory indices cover 1 to 23 with none repeated, while the
        // wrapped factory indices restart for each factory type, for example ComponentFactory 0 to
        // 12 and ModelFactory 0 to 2.
        return v0_2.f(set,
                (Iterable) s_2.C(new ViewModelProvider[]{tradeStateProvider, settingsProvider, createAccountProvider,
                accountDetailsProvider, navigationProvider, accountProvider, profileProvider, cartProvider,
                createPostProvider, portfolioProvider, tradingStopsProvider, tradeScreenProvider, positionProvider,
                tradeCloseProvider, tradeFlowProvider, tradeSummaryProvider, tradeProvider, widgetsProvider,
                widgetStateProvider, pendingOrdersProvider, zalmeVikProvider, tradeListProvider,
                new ViewModelProvider(cabinetName == null ? "" : cabinetName, new IndexedFactory(15, cabinetFactory))}));
    }

    /**
     * Creates a new ComponentRegistry around this component on each call and returns it as a
     * ScopedProvider.
     */
    public final ScopedProvider scopedProvider() {
        j0_2.a.b(ComponentRegistry.class);
        return new ComponentRegistry(this);
    }

    /**
     * Scoped to this component's cache with ServiceProvider index 0; ModelFactory case 0 passes it
     * to PortfolioViewModel.
     */
    public final InstrumentChartModel accountsModel() {
        Object element = this.cache.getOrCreate("com.garmetor.jaldalia.feature.account.domain.AccountsModel", new ServiceProvider(this, 0));
        InstrumentChartModel accountsModel2 = (InstrumentChartModel) element;
        return accountsModel2;
    }

    /**
     * Cached in this scope; its factory, ServiceFactory(19), gets no reference to this component.
     */
    public final ListenerRegistry accountsNavigationMediator() {
        Object element = this.cache.getOrCreate("com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator", new ServiceFactory(19));
        ListenerRegistry updatedAccountTracker2 = (ListenerRegistry) element;
        return updatedAccountTracker2;
    }

    /**
     * Same double-checked pattern as cachedAccountRepository on the parent registry's map; the
     * error sink is a plain new StateHolder, so creating it takes no other services.
     */
    public final StateHolder blockingErrorSink() {
        ConcurrentRegistry registry = ((Container) this.module.component).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                // Second read under the monitor, so concurrent first callers store a single
                // StateHolder.
                if (created == null) {
                    created = new StateHolder();
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (StateHolder) instance;
    }

    /**
     * Uses the module's cache rather than the parent container's registry or this.cache, so this
     * entry is shared at the module's level; the value stored under the bottom bar controller key
     * is a ChatListStore.
     */
    public final ChatListStore chatList() {
        ConcurrentRegistry registry = this.module.cache;
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.bottombar.BottomBarController");
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.bottombar.BottomBarController");
                // Re-checked under the map's monitor, so racing callers store a single
                // ChatListStore.
                if (created == null) {
                    created = new ChatListStore();
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.feature.bottombar.BottomBarController", created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (ChatListStore) instance;
    }

    /**
     * A new FinancesComponent on every call, like the other sub-components.
     */
    public final FinancesComponent financesComponent() {
        j0_2.a.b(FinancesComponent.class);
        return new FinancesComponent(this);
    }

    /**
     * Parent-registry entry built by FactoryProvider index 8; instrumentIconCreator and
     * ModelFactory cases 0 and 1 read it.
     */
    public final ApiEndpointResolver baseUrlProvider() {
        Object element = ((Container) this.module.component).registry().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new FactoryProvider(this, 8));
        ApiEndpointResolver appConfig2 = (ApiEndpointResolver) element;
        return appConfig2;
    }

    public final ChatMessageRepository chatsDataRepository() {
        AppComponent appContainer = this.module.component;
        // Parent-registry entry with ServiceProvider index 13 as its factory.
        Object element2 = ((Container) appContainer).registry().getOrCreate("com.garmetor.common.feature.chats.`data`.ChatsDataRepository", new ServiceProvider(this, 13));
        ChatMessageRepository chatRepository4 = (ChatMessageRepository) element2;
        return chatRepository4;
    }

    public final UserRepository commonDataRepository() {
        AppComponent appContainer = this.module.component;
        // Parent-registry entry with ServiceProvider index 7; ModelFactory case 0 passes it to
        // PortfolioViewModel.
        Object element2 = ((Container) appContainer).registry().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ServiceProvider(this, 7));
        UserRepository commonDataRepository3 = (UserRepository) element2;
        return commonDataRepository3;
    }

    public final ImageSaveViewModel imageDownloader() {
        // Looked up through this.module.registry() rather than the parent container's registry or
        // this.cache, with ServiceProvider index 27 as the factory.
        Object element = this.module.registry().getOrCreate("com.garmetor.common.feature.filepicker.ImageDownloader", new ServiceProvider(this, 27));
        ImageSaveViewModel imageDownloader2 = (ImageSaveViewModel) element;
        return imageDownloader2;
    }

    /**
     * Double-checked creation of the icon creator in the parent registry's map.
     */
    public final InstrumentIconCreator instrumentIconCreator() {
        ConcurrentRegistry registry = ((Container) this.module.component).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                if (created == null) {
                    // baseUrlProvider() is resolved while this thread holds the map's monitor; any
                    // lock that call takes on the same map is reentrant for this thread, so it
                    // does not block.
                    created = new InstrumentIconCreator(baseUrlProvider());
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (InstrumentIconCreator) instance;
    }

    /**
     * A single Json value for the parent scope, made by AppComponent.createJson on the first miss;
     * cachedAccountRepository builds its AccountRepository from it.
     */
    public final Json json() {
        ConcurrentRegistry registry = ((Container) this.module.component).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
        Object instance;
        if (cached == null) {
            // The map is locked only on a miss, and the second read keeps two threads from both
            // storing a Json.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    created = AppComponent.createJson();
                    ((ConcurrentHashMap) registry.map).put("kotlinx.serialization.json.Json", created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (Json) instance;
    }

    public final NetworkErrorMapper nonApiErrorConverter() {
        AppComponent appContainer = this.module.component;
        // Parent-registry entry with ServiceProvider index 26 as its factory.
        Object element2 = ((Container) appContainer).registry().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceProvider(this, 26));
        NetworkErrorMapper networkErrorMapper2 = (NetworkErrorMapper) element2;
        return networkErrorMapper2;
    }

    /**
     * Cached in this scope with ServiceProvider index 28; ModelFactory case 0 reads it for
     * PortfolioViewModel.
     */
    public final PulseModel pulseModel() {
        Object element = this.cache.getOrCreate("com.garmetor.jaldalia.feature.trade.domain.PulseModel", new ServiceProvider(this, 28));
        PulseModel pulseRepository2 = (PulseModel) element;
        return pulseRepository2;
    }

    /**
     * The authorized Retrofit object from the parent registry, built by ServiceProvider index 12;
     * ProviderFactory cases 4, 7 and 9 call a(...) on it with an API interface class.
     */
    public final u0_2 authorizedRetrofit() {
        Object element = ((Container) this.module.component).registry().getOrCreate("@Authorizedretrofit2.Retrofit", new ServiceProvider(this, 12));
        u0_2 retrofit = (u0_2) element;
        return retrofit;
    }

    /**
     * Double-checked creation of the trade database in the parent registry's map.
     */
    public final SyncClient tradeDatabase() {
        ConcurrentRegistry registry = ((Container) this.module.component).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase");
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase");
                if (created == null) {
                    // Built from the parent container's application by
                    // AppComponent.createTradeDatabase, and only while the monitor is held, so it
                    // runs at most once per stored entry.
                    created = AppComponent.createTradeDatabase(this.module.component.application);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (SyncClient) instance;
    }

    /**
     * Cached in this scope with FactoryProvider index 10; every ModelFactory case starts by
     * reading it.
     */
    public final TradeModel tradeModel() {
        Object element = this.cache.getOrCreate("com.garmetor.jaldalia.feature.trade.domain.TradeModel", new FactoryProvider(this, 10));
        TradeModel tradeRepository2 = (TradeModel) element;
        return tradeRepository2;
    }
}
