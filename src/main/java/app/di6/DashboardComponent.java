/*
 * Resolves the dashboard feature's objects from three registries: its own cache, the registry of
 * the parent AppComponent, and the registry of the application container. Most accessors hand a
 * key and a factory to getOrCreate. getMapper, instrumentIconCreator, json, webSocketDispatcher
 * and socketDispatcher instead inline the same lock-and-recheck lookup on the registry's
 * ConcurrentHashMap. Some accessors feed others: getMapper calls getSettings,
 * instrumentIconCreator calls baseUrlProvider, and both dispatchers call json, while holding the
 * lock. getSelected adds this feature's view model providers to the set the parent graph reports.
 */
package app.di6;

import camera.session.SessionDispatcher;

import a6.ConcurrentRegistry;

import app.trading.AccountRepository;

import app.trade.ui.ItemMapper;

import app.trade.ui.TradeScreen;

import app.factories.ScopedViewModelFactory;

import cc0.Container;

import cd0.u0_2;

import app.coroutine.state.b0_2;

import h10.SyncClient;

import app.coroutines.UserRepository;

import app.events.EventListFeature;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Objects;

import java.util.Set;

import app.filter.ScreenModule;

import app.sync.work.TradeModel;

import ki.InstrumentIconCreator;

import kotlinx.serialization.json.Json;

import app.talradex.SearchViewModel;

import app.registry.ViewModelProvider;

import app.navigation5.NavigateBackIntentModule;

import instruments.ScreenModel;

import app.traders.TradersViewModel;

import app.form2.SerializerProvider;

import app.calendar2.CalendarModel;

import app.signals.SignalsTabFeature;

import app.trade2.TradeScreenViewModel;

import app.chart.ui.ChartViewModel;

import app.flow.coroutines.TradersListViewModel;

import account.repository.AccountRepositoryImpl;

import app.flow9.AccountPreferences;

import app.calendar.filter.ContestViewModel;

import app.environment2.ApiEndpointResolver;

import app.di7.AppComponent;

import app.di7.AppContainer;

/**
 * Has to be built with an AppComponent. Accessors that reach graph.application.container assume it
 * is already a Container, since they cast to it on every call.
 */
public final class DashboardComponent implements Container, TradeScreen {
    /**
     * Parent graph, used for two things: its own registry, for shared entries such as tradeModel,
     * and its application container, for app-wide entries such as json.
     */
    public final AppComponent graph;
    /**
     * Registry private to this component. Only getMapper, getSettings and dashboardModel store
     * entries here, so each DashboardComponent instance gets its own copies of those.
     */
    public final ConcurrentRegistry cache;

    public DashboardComponent(AppComponent appComponent) {
        this.graph = appComponent;
        this.cache = new ConcurrentRegistry(11);
    }

    /**
     * Returns the object stored under the dashboard CoordinatorFactory key in cache. It is created
     * as a ScopedViewModelFactory built on getSettings() and cast to ItemMapper on the way out.
     */
    @Override
    public final ItemMapper getMapper() {
        ConcurrentRegistry registry = this.cache;
        // Fast path: a plain ConcurrentHashMap read with no lock, taken once the entry exists.
        Object existing = ((ConcurrentHashMap) registry.map)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState, com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult>");
        Object value;
        if (existing == null) {
            // Double-checked lookup: the factory is created once per registry.
            synchronized ((ConcurrentHashMap) registry.map) {
                // Read again under the lock, because another thread may have stored the factory
                // between the unlocked read and acquiring the monitor.
                Object stored = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState, com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult>");
                if (stored == null) {
                    // getSettings runs while the monitor on cache's map is held. It looks the
                    // scope up in that same registry, so the scope and the factory it is given
                    // come from one cache.
                    b0_2 scope = getSettings();
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(scope, 0);
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState, com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult>",
                            factory);
                    stored = factory;
                }
                // Both branches pass the raw map entry through ConcurrentRegistry.unwrap before
                // the cast, so freshly created and already stored entries are handled alike.
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (ItemMapper) value;
    }

    /**
     * The coroutine scope tied to the DashboardScope key, created at most once per cache through
     * getOrCreate. SerializerProvider gets this component as its creator argument.
     */
    @Override
    public final b0_2 getSettings() {
        return (b0_2) cache.getOrCreate("@FlowCoroutineScope(scope=DashboardScope)kotlinx.coroutines.CoroutineScope", new SerializerProvider(26, this));
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    /**
     * Rebuilds ten ViewModelProvider entries on every call. Each is keyed by a string taken from a
     * Kotlin class; Objects.toString turns a null from p() into "" rather than throwing. The
     * parent's set and the array are passed to s70.v0_2.f. The NavigateBackIntentModule entry is
     * the only one whose factory is not given this component.
     */
    @Override
    public final Set getSelected() {
        return s70.v0_2.f(graph.getSelected(), (Iterable) s70.s_2.C(new ViewModelProvider[]{
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventListFeature.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(4, new DashboardViewModelFactory(this, 0))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenModule.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(3, new DashboardProviderFactory(this, 20))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchViewModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(6, new DashboardViewModelFactory(this, 1))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigateBackIntentModule.class).p(), ""), new SessionDispatcher(10, new SerializerProvider(27))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(9, new DashboardViewModelFactory(this, 2))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CalendarModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(7, new DashboardFeatureFactory(this, 7))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SignalsTabFeature.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(11, new DashboardViewModelFactory(this, 3))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeScreenViewModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(8, new DashboardScreenFactory(0, this))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChartViewModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(5, new DashboardFeatureFactory(this, 8))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradersListViewModel.class).p(), ""), new com.ixrevan.sns.internal.core.domain.d_2(10, new DashboardViewModelFactory(this, 4)))}));
    }

    /**
     * Stored in the parent graph's registry rather than in cache, so it is shared beyond this
     * component wherever that registry is shared.
     */
    public final AccountRepositoryImpl accountsRepository() {
        return (AccountRepositoryImpl) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository", new DashboardProviderFactory(this, 16));
    }

    /**
     * Held in the application container's registry. instrumentIconCreator calls it while holding
     * that registry's lock.
     */
    public final ApiEndpointResolver baseUrlProvider() {
        return (ApiEndpointResolver) ((Container) graph.application.container).getRegistry().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new DashboardProviderFactory(this, 26));
    }

    public final UserRepository commonRepository() {
        AppContainer container = graph.application.container;
        return (UserRepository) ((Container) container).getRegistry().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new DashboardProviderFactory(this, 22));
    }

    /**
     * The one domain model kept in this component's own cache, so a new DashboardComponent gets a
     * fresh instance.
     */
    public final ContestViewModel dashboardModel() {
        ConcurrentRegistry registry = cache;
        return (ContestViewModel) registry.getOrCreate("com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel", new DashboardProviderFactory(this, 1));
    }

    /**
     * Same double-checked pattern as getMapper, but on the application container's registry, so
     * the icon creator is shared app-wide rather than per dashboard.
     */
    public final InstrumentIconCreator instrumentIconCreator() {
        ConcurrentRegistry d = ((Container) graph.application.container).getRegistry();
        Object existing = ((ConcurrentHashMap) d.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) d.map) {
                Object stored = ((ConcurrentHashMap) d.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                if (stored == null) {
                    // baseUrlProvider is resolved from the same registry whose map is locked here.
                    // Java monitors are reentrant, so any nested locking on that map by the same
                    // thread does not block.
                    stored = new InstrumentIconCreator(baseUrlProvider());
                    ((ConcurrentHashMap) d.map).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", stored);
                }
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (InstrumentIconCreator) value;
    }

    /**
     * Returns the app-wide Json. AppContainer.createJson runs only when the key is missing, and
     * the recheck under the lock keeps two racing callers that both missed on the fast path from
     * creating two instances.
     */
    public final Json json() {
        ConcurrentRegistry d = ((Container) graph.application.container).getRegistry();
        Object existing = ((ConcurrentHashMap) d.map).get("kotlinx.serialization.json.Json");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) d.map) {
                Object stored = ((ConcurrentHashMap) d.map).get("kotlinx.serialization.json.Json");
                if (stored == null) {
                    stored = AppContainer.createJson();
                    ((ConcurrentHashMap) d.map).put("kotlinx.serialization.json.Json", stored);
                }
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (Json) value;
    }

    /**
     * Authorized Retrofit entry, held in the application container's registry.
     */
    public final u0_2 retrofit() {
        return (u0_2) ((Container) graph.application.container).getRegistry().getOrCreate("@Authorizedretrofit2.Retrofit", new DashboardProviderFactory(this, 8));
    }

    /**
     * Trade database entry from the application container's registry. It is app-wide rather than
     * per feature.
     */
    public final SyncClient tradeDatabase() {
        return (SyncClient) ((Container) graph.application.container).getRegistry().getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", new DashboardProviderFactory(this, 15));
    }

    /**
     * Kept in the parent graph's registry, under the same key TradersComponent uses, so both
     * components get the same object when they share a graph.
     */
    public final TradeModel tradeModel() {
        return (TradeModel) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.trade.domain.TradeModel", new DashboardProviderFactory(this, 3));
    }

    public final TradersViewModel tradersModel() {
        return (TradersViewModel) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new DashboardProviderFactory(this, 2));
    }

    public final AccountPreferences userPreferences() {
        AppContainer container = graph.application.container;
        return (AccountPreferences) ((Container) container).getRegistry().getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new DashboardProviderFactory(this, 9));
    }

    /**
     * Builds an AccountRepository from json() under the WebSocketDispatcher key in the application
     * container's registry, using the double-checked pattern.
     */
    public final AccountRepository webSocketDispatcher() {
        AppContainer container = graph.application.container;
        ConcurrentRegistry d = ((Container) container).getRegistry();
        Object existing = ((ConcurrentHashMap) d.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) d.map) {
                Object stored = ((ConcurrentHashMap) d.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (stored == null) {
                    // json() may take the same map's monitor again. The thread already owns it,
                    // and intrinsic locks are reentrant, so this nested call does not deadlock.
                    stored = new AccountRepository(json());
                    ((ConcurrentHashMap) d.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", stored);
                }
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (AccountRepository) value;
    }

    /**
     * Reads and writes the same key as webSocketDispatcher, so whichever of the two runs first
     * stores the instance that the other then returns.
     */
    public final AccountRepository socketDispatcher() {
        AppContainer container = graph.application.container;
        ConcurrentRegistry d = ((Container) container).getRegistry();
        Object existing = ((ConcurrentHashMap) d.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) d.map) {
                Object stored = ((ConcurrentHashMap) d.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (stored == null) {
                    stored = new AccountRepository(json());
                    ((ConcurrentHashMap) d.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", stored);
                }
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (AccountRepository) value;
    }
}
