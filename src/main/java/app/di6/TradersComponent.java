/*
 * Resolves the traders feature's objects the same way DashboardComponent does: a private cache,
 * the parent graph's registry, and the application container's registry. getMapper builds its
 * ScopedViewModelFactory from the TradersScope coroutine scope in getSettings. getSelected adds
 * eleven traders providers to the parent graph's set. Keys for shared entries such as tradeModel,
 * json and the WebSocketDispatcher match those in DashboardComponent, so both components resolve
 * them to one stored object when they share those registries.
 */
package app.di6;

import app.cabinet.copying.TradeLimitsFeature;

import a6.ConcurrentRegistry;

import app.trading.AccountRepository;

import app.trade.ui.ItemMapper;

import app.trade.ui.TradeScreen;

import app.factories.ScopedViewModelFactory;

import app.zalmevik.ui.ZalmeVikFeature;

import cc0.Container;

import cd0.u0_2;

import e30.FeatureKey;

import app.filters.ui.TraderFeatureModel;

import app.coroutine.state.b0_2;

import h10.SyncClient;

import app.traders.state.FilterViewModel;

import app.coroutines.UserRepository;

import java.util.concurrent.ConcurrentHashMap;

import app.ralvovo.CopyingViewModel;

import java.util.Objects;

import java.util.Set;

import app.sync.work.TradeModel;

import ki.InstrumentIconCreator;

import kotlinx.serialization.json.Json;

import app.registry.ViewModelProvider;

import app.copier.CopierFeature;

import app.traders.TradersViewModel;

import app.feedback3.DispatchFunction;

import app.environment2.ApiEndpointResolver;

import app.questionnaire2.QuestionnaireViewModel;

import app.di7.AppComponent;

import app.di7.AppContainer;

import app.copier2.CopierViewModel;

import account.repository.AccountRepositoryImpl;

import app.dashboard.DashboardViewModel;

import app.viewstate2.ViewStateKey;

import app.flow9.AccountPreferences;

/**
 * Both cache and graph are fixed at construction. Accessors cast graph.application.container to
 * Container on every call.
 */
public final class TradersComponent implements Container, TradeScreen {
    public final AppComponent graph;
    /**
     * Per-instance registry. Only getMapper and getSettings store entries in it.
     */
    public final ConcurrentRegistry cache;

    public TradersComponent(AppComponent appComponent) {
        this.graph = appComponent;
        this.cache = new ConcurrentRegistry(11);
    }

    /**
     * Double-checked lookup under the traders CoordinatorFactory key in cache. On a miss it builds
     * a ScopedViewModelFactory over getSettings() and casts the unwrapped entry to ItemMapper.
     */
    @Override
    public final ItemMapper getMapper() {
        ConcurrentRegistry registry = this.cache;
        // Lock-free read. Once the entry is stored, every later call returns through the else
        // branch without synchronizing.
        Object existing = ((ConcurrentHashMap) registry.map)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.traders.routing.TradersFlowState, com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult>");
        Object value;
        if (existing == null) {
            // Double-checked lookup: the factory is created once per registry.
            synchronized ((ConcurrentHashMap) registry.map) {
                // Recheck after acquiring the monitor, so concurrent first callers store only one
                // factory.
                Object stored = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.traders.routing.TradersFlowState, com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult>");
                if (stored == null) {
                    // Resolved while cache's map is locked, from that same registry, so the
                    // factory uses this component's own scope.
                    b0_2 scope = getSettings();
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(scope, 12);
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.traders.routing.TradersFlowState, com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult>",
                            factory);
                    stored = factory;
                }
                value = ConcurrentRegistry.unwrap(stored);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (ItemMapper) value;
    }

    /**
     * TradersScope coroutine scope, created at most once per cache through getOrCreate, with a
     * TradersScopeFactory that is given this component.
     */
    @Override
    public final b0_2 getSettings() {
        return (b0_2) cache.getOrCreate("@FlowCoroutineScope(scope=TradersScope)kotlinx.coroutines.CoroutineScope", new TradersScopeFactory(5, this));
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    /**
     * Eleven providers are rebuilt on each call, each given a DispatchFunction wrapping a factory
     * that receives this component. Keys come from Objects.toString(..., ""), so a null class
     * string becomes "" instead of throwing. The parent's set and the array are passed to
     * s70.v0_2.f.
     */
    @Override
    public final Set getSelected() {
        return s70.v0_2.f(graph.getSelected(), (Iterable) s70.s_2.C(new ViewModelProvider[]{
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewStateKey.class).p(), ""), new DispatchFunction(3, new TradersFeatureFactory(this, 1))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeLimitsFeature.class).p(), ""), new DispatchFunction(11, new TradersFeatureFactory(this, 2))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZalmeVikFeature.class).p(), ""), new DispatchFunction(4, new TradersViewModelFactory(this, 3))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureKey.class).p(), ""), new DispatchFunction(5, new TradersViewModelFactory(this, 4))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TraderFeatureModel.class).p(), ""), new DispatchFunction(9, new TradersProviderFactory(this, 28))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FilterViewModel.class).p(), ""), new DispatchFunction(8, new TradersViewModelFactory(this, 5))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopyingViewModel.class).p(), ""), new DispatchFunction(1, new TradersViewModelFactory(this, 6))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopierFeature.class).p(), ""), new DispatchFunction(6, new TradersViewModelFactory(this, 7))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuestionnaireViewModel.class).p(), ""), new DispatchFunction(7, new TradersViewModelFactory(this, 0))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopierViewModel.class).p(), ""), new DispatchFunction(2, new TradersFeatureFactory(this, 0))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel.class).p(), ""), new DispatchFunction(10, new TradersViewModelFactory(this, 2)))}));
    }

    /**
     * Parent graph's registry, under the same key DashboardComponent uses for accountsRepository.
     */
    public final AccountRepositoryImpl accountsRepository() {
        return (AccountRepositoryImpl) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository", new TradersProviderFactory(this, 6));
    }

    /**
     * Application-level entry, looked up by instrumentIconCreator while it holds this registry's
     * lock.
     */
    public final ApiEndpointResolver baseUrlProvider() {
        return (ApiEndpointResolver) ((Container) graph.application.container).getRegistry().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new TradersProviderFactory(this, 1));
    }

    public final UserRepository commonRepository() {
        AppContainer container = graph.application.container;
        return (UserRepository) ((Container) container).getRegistry().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new TradersProviderFactory(this, 7));
    }

    /**
     * Creates the icon creator at most once among callers that follow this lock-and-recheck
     * pattern on the application container's map.
     */
    public final InstrumentIconCreator instrumentIconCreator() {
        ConcurrentRegistry d = ((Container) graph.application.container).getRegistry();
        Object existing = ((ConcurrentHashMap) d.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) d.map) {
                Object stored = ((ConcurrentHashMap) d.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                if (stored == null) {
                    // baseUrlProvider reads the map locked just above. Reentrant monitors let the
                    // same thread proceed.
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
     * AppContainer.createJson is called only when neither the unlocked read nor the locked recheck
     * finds an entry.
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

    public final u0_2 retrofit() {
        return (u0_2) ((Container) graph.application.container).getRegistry().getOrCreate("@Authorizedretrofit2.Retrofit", new TradersProviderFactory(this, 16));
    }

    /**
     * Application-level trade database, shared with DashboardComponent through the identical key.
     */
    public final SyncClient tradeDatabase() {
        return (SyncClient) ((Container) graph.application.container).getRegistry().getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", new TradersProviderFactory(this, 11));
    }

    /**
     * Shared through the parent graph's registry, not this component's cache.
     */
    public final TradeModel tradeModel() {
        return (TradeModel) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.trade.domain.TradeModel", new TradersProviderFactory(this, 4));
    }

    public final AccountPreferences userPreferences() {
        AppContainer container = graph.application.container;
        return (AccountPreferences) ((Container) container).getRegistry().getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new TradersProviderFactory(this, 15));
    }

    /**
     * On a miss it constructs an AccountRepository over json() while holding the application
     * container's lock. json() may lock the same map again, which reentrancy allows.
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
     * Stored in the parent graph's registry under the same key as DashboardComponent.tradersModel,
     * so both components see one instance when they share the graph.
     */
    public final TradersViewModel tradersModel() {
        return (TradersViewModel) graph.getRegistry().getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new TradersProviderFactory(this, 0));
    }
}
