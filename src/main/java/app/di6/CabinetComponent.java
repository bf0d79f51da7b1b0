/*
 * Dependency container for a portfolio flow, built on a parent AppComponent2. Objects are cached
 * lazily under string keys in one of three registries: this component's own (flow scope,
 * coordinator factory), the parent's (portfolio and data repositories), or the root container
 * reached through parent.outer.root (JSON, network, storage, websocket and icon helpers). The
 * registry chosen sets how widely an instance is shared. Some accessors inline a get, lock,
 * re-check and put sequence directly on the registry's ConcurrentHashMap; the others delegate to
 * getOrPut with a lambda that builds the value.
 */
package app.di6;

import app.account.AccountsDataRepository;
import app.cache.ConcurrentRegistry;
import app.collections2.ArrayCollections;
import app.collections2.SetUnion;
import app.commondata.CommonDataRepository;
import app.configuration.BaseUrlProvider;
import app.container.Container;
import app.coordinator.CoordinatorLambda;
import app.di7.AppComponent2;
import app.di7.AppRootComponent;
import app.mappers.InstrumentIconCreator;
import app.portfolio.PortfolioModel;
import app.portfolio.details.DetailsViewModel;
import app.portfolio.filters.FiltersViewModel;
import app.portfolio.history.HistoryViewModel;
import app.portfolio.orders.OrdersViewModel;
import app.portfolio.overview.OverviewViewModel;
import app.portfolio.positions.PositionsViewModel;
import app.reflect.ClassResolver;
import app.reflect.ClassResolvers;
import app.registry.ViewModelProvider;
import app.routing.CoordinatorFactory;
import app.routing.FlowComponent;
import app.screens2.ScreenLambda;
import app.storage.UserDataPreferences;
import app.trade.TradeDataRepository;
import app.tradedata.TradeDatabase;
import app.websocket.WebSocketDispatcher;
import app.wrappers.FactoryWrapper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

public final class CabinetComponent implements Container, FlowComponent {
    /**
     * Parent component; its own registry and its outer.root container supply the more widely
     * shared instances below.
     */
    public final AppComponent2 parent;
    /**
     * Registry for objects scoped to this component, such as the flow scope and the coordinator
     * factory.
     */
    public final ConcurrentRegistry cache;

    public CabinetComponent(AppComponent2 component) {
        parent = component;
        cache = new ConcurrentRegistry(11);
    }

    @Override
    public final CoordinatorFactory getCoordinatorFactory() {
        ConcurrentRegistry cache = this.cache;
        // Lock-free fast path: ConcurrentHashMap.get needs no monitor, so an already-built factory
        // is returned without synchronizing.
        Object instance = ((ConcurrentHashMap) cache.map)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState, com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowResult>");
        Object result;
        if (instance == null) {
            // Double-checked creation under the registry's lock
            synchronized ((ConcurrentHashMap) cache.map) {
                // Re-read under the lock, because another thread may have stored the factory
                // between the first get and entering this block. Without it, two factories could
                // be built and one overwritten.
                Object created = ((ConcurrentHashMap) cache.map)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState, com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowResult>");
                if (created == null) {
                    // getFlowScope goes through this same registry. If it locks the same map from
                    // inside this block, Java's reentrant monitors keep the thread from blocking
                    // on itself.
                    CoroutineScope scope = getFlowScope();
                    CoordinatorLambda factory = new CoordinatorLambda(scope, 8);
                    ((ConcurrentHashMap) cache.map)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState, com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowResult>",
                            factory);
                    created = factory;
                }
                // The fresh and cached paths both pass through ConcurrentRegistry.unwrap, so
                // callers get the stored object in the same form either way.
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(instance);
        }
        return (CoordinatorFactory) result;
    }

    @Override
    public final CoroutineScope getFlowScope() {
        ScopeLambda scopeLambda = new ScopeLambda(3, this);
        // Stored in this component's registry under a PortfolioScope key; the coordinator factory
        // above is built from this scope.
        return (CoroutineScope) cache.getOrPut("@FlowCoroutineScope(scope=PortfolioScope)kotlinx.coroutines.CoroutineScope", scopeLambda);
    }

    @Override
    public final ConcurrentRegistry getCache() {
        return cache;
    }

    @Override
    public final Set getViewModelProviders() {
        // Start from the parent's providers; the six below are added to them, not put in their
        // place.
        Set parentProviders = parent.getViewModelProviders();
        ProviderLambda overviewFactory = new ProviderLambda(this, 10);
        ClassResolver resolver;
        String overviewName;
        // Each provider is keyed by the view model's qualified class name from
        // ClassResolvers.DEFAULT. When the resolver returns null, the key becomes the empty string
        // instead.
        ViewModelProvider overviewProvider = new ViewModelProvider((overviewName = (resolver = ClassResolvers.DEFAULT).classOf(OverviewViewModel.class).qualifiedName()) == null ? "" : overviewName, new FactoryWrapper(20, overviewFactory));
        FactoryLambda positionsFactory = new FactoryLambda(this, 0);
        String positionsName;
        ViewModelProvider positionsProvider = new ViewModelProvider((positionsName = resolver.classOf(PositionsViewModel.class).qualifiedName()) == null ? "" : positionsName, new FactoryWrapper(16, positionsFactory));
        ProviderLambda ordersFactory = new ProviderLambda(this, 29);
        String ordersName;
        ViewModelProvider ordersProvider = new ViewModelProvider((ordersName = resolver.classOf(OrdersViewModel.class).qualifiedName()) == null ? "" : ordersName, new FactoryWrapper(19, ordersFactory));
        FactoryLambda historyFactory = new FactoryLambda(this, 1);
        String historyName;
        ViewModelProvider historyProvider = new ViewModelProvider((historyName = resolver.classOf(HistoryViewModel.class).qualifiedName()) == null ? "" : historyName, new FactoryWrapper(21, historyFactory));
        InstanceLambda detailsFactory = new InstanceLambda(this, 0);
        String detailsName;
        ViewModelProvider detailsProvider = new ViewModelProvider((detailsName = resolver.classOf(DetailsViewModel.class).qualifiedName()) == null ? "" : detailsName, new FactoryWrapper(18, detailsFactory));
        ScreenLambda filtersFactory = new ScreenLambda(10, this);
        String filtersName;
        // The parent set comes first, then overview, positions, orders, history, details and
        // filters; SetUnion.plusAll merges them into one Set.
        return SetUnion.plusAll(parentProviders,
                (Iterable) ArrayCollections.asList(new ViewModelProvider[]{overviewProvider, positionsProvider, ordersProvider, historyProvider, detailsProvider,
                new ViewModelProvider((filtersName = resolver.classOf(FiltersViewModel.class).qualifiedName()) != null ? filtersName : "", new FactoryWrapper(17, filtersFactory))}));
    }

    public final AccountsDataRepository accountsDataRepository() {
        // Looked up in the parent's registry, not this component's, so any holder of that parent
        // registry sees the same entry under this key.
        return (AccountsDataRepository) parent.getCache()
                .getOrPut("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository", new ProviderLambda(this, 13));
    }

    public final BaseUrlProvider baseUrlProvider() {
        // Root-level instance: the cache comes from the container at parent.outer.root, the widest
        // registry used here.
        return (BaseUrlProvider) ((Container) parent.outer.root).getCache()
                .getOrPut("com.garmetor.core.domain.configuration.BaseUrlProvider", new InstanceLambda(this, 1));
    }

    public final CommonDataRepository commonDataRepository() {
        return (CommonDataRepository) ((Container) parent.outer.root).getCache()
                .getOrPut("com.garmetor.common.`data`.CommonDataRepository", new ProviderLambda(this, 9));
    }

    public final InstrumentIconCreator instrumentIconCreator() {
        ConcurrentRegistry rootCache = ((Container) parent.outer.root).getCache();
        // Same double-checked pattern as getCoordinatorFactory, applied to the root registry.
        Object instance = ((ConcurrentHashMap) rootCache.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        Object result;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) rootCache.map) {
                Object created = ((ConcurrentHashMap) rootCache.map).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                if (created == null) {
                    // baseUrlProvider() runs while this thread holds the root map's monitor. If
                    // that lookup locks the same map, Java's reentrant monitors let it go ahead.
                    created = new InstrumentIconCreator(baseUrlProvider());
                    ((ConcurrentHashMap) rootCache.map).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(instance);
        }
        return (InstrumentIconCreator) result;
    }

    public final Json json() {
        ConcurrentRegistry rootCache = ((Container) parent.outer.root).getCache();
        Object instance = ((ConcurrentHashMap) rootCache.map).get("kotlinx.serialization.json.Json");
        Object result;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) rootCache.map) {
                Object created = ((ConcurrentHashMap) rootCache.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    // Json comes from the static AppRootComponent.provideJson. It is built here
                    // only when the key is still absent after the locked re-check.
                    created = AppRootComponent.provideJson();
                    ((ConcurrentHashMap) rootCache.map).put("kotlinx.serialization.json.Json", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(instance);
        }
        return (Json) result;
    }

    public final PortfolioModel portfolioModel() {
        // Parent-level cache, like the account and trade repositories.
        return (PortfolioModel) parent.getCache().getOrPut("com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel", new ProviderLambda(this, 0));
    }

    public final Retrofit authorizedRetrofit() {
        // The key carries the Authorized qualifier, so this Retrofit is kept apart from any other
        // Retrofit stored in the root registry.
        return (Retrofit) ((Container) parent.outer.root).getCache().getOrPut("@Authorizedretrofit2.Retrofit", new ProviderLambda(this, 14));
    }

    public final TradeDatabase tradeDatabase() {
        return (TradeDatabase) ((Container) parent.outer.root).getCache()
                .getOrPut("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", new ProviderLambda(this, 6));
    }

    public final TradeDataRepository tradeDataRepository() {
        return (TradeDataRepository) parent.getCache().getOrPut("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository", new ProviderLambda(this, 8));
    }

    public final UserDataPreferences userDataPreferences() {
        return (UserDataPreferences) ((Container) parent.outer.root).getCache()
                .getOrPut("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ProviderLambda(this, 15));
    }

    public final WebSocketDispatcher webSocketDispatcher() {
        ConcurrentRegistry rootCache = ((Container) parent.outer.root).getCache();
        Object instance = ((ConcurrentHashMap) rootCache.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object result;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) rootCache.map) {
                Object created = ((ConcurrentHashMap) rootCache.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // json() is called while holding the root map's monitor, and it synchronizes
                    // on that same map when Json is not yet cached. Reentrancy lets that nested
                    // block proceed, so the first dispatcher request can also build Json.
                    created = new WebSocketDispatcher(json());
                    ((ConcurrentHashMap) rootCache.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(instance);
        }
        return (WebSocketDispatcher) result;
    }
}
