/*
 * Resolves the global-search feature's dependencies. Scoped objects, such as its coroutine scope
 * and the coordinator factory, live in this component's own ConcurrentRegistry. App-wide objects,
 * such as Json, the base-URL resolver and the authorized Retrofit, are read from the parent
 * container's registry. Each value is built on first request, either by an inline double-checked
 * lookup or by passing getOrCreate a DependencyFactory4 or ModuleFactory whose index picks the
 * recipe. ModuleFactory instances receive this component, so while they build they call back into
 * getters here such as getJson and getBaseUrlProvider.
 */
package app.di6;

import a6.ConcurrentRegistry;

import app.trade.ui.ItemMapper;
import app.trade.ui.TradeScreen;

import app.factories.ScopedViewModelFactory;

import cc0.Container;

import cd0.Retrofit;

import app.globalsearch.TradeViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import kotlinx.serialization.json.Json;

import app.registry.ViewModelProvider;

import app.environment2.ApiEndpointResolver;

import app.di7.AppComponent2;
import app.di7.AppContainer;

import s70.v0_2;

import ub.ProviderOperator;

public final class AppComponent implements Container, TradeScreen {
    public final AppComponent2 parent;
    /**
     * Registry owned by this component; getMapper, getSettings and ModuleFactory's global-search
     * model are stored here, separate from the parent container's registry.
     */
    public final ConcurrentRegistry cache;

    public AppComponent(AppComponent2 parent) {
        this.parent = parent;
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public final ItemMapper getMapper() {
        ConcurrentRegistry cache = this.cache;
        // Fast path: an unlocked read of the backing ConcurrentHashMap, so an already stored
        // factory is returned without taking the lock.
        Object component = ((ConcurrentHashMap) cache.map).get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState, com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult>");
        Object resolved;
        if (component == null) {
            // Slow path: lock the map and read again, so two threads that both missed above do not
            // each build and store a factory.
            synchronized ((ConcurrentHashMap) cache.map) {
                Object created = ((ConcurrentHashMap) cache.map).get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState, com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult>");
                if (created == null) {
                    // The factory is tied to this component's coroutine scope, which getSettings
                    // builds or reuses through DependencyFactory4 index 0.
                    CoroutineScope scope = getSettings();
                    ScopedViewModelFactory viewModelFactory = new ScopedViewModelFactory(scope, 20);
                    ((ConcurrentHashMap) cache.map).put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState, com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult>", viewModelFactory);
                    created = viewModelFactory;
                }
                // Both paths pass the stored object through ConcurrentRegistry.unwrap, so a value
                // found on the fast path and one just created are returned the same way.
                resolved = ConcurrentRegistry.unwrap(created);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(component);
        }

        return (ItemMapper) resolved;
    }

    @Override
    public final CoroutineScope getSettings() {
        // Index 0 selects the DependencyFactory4 case that creates the scope named
        // GlobalSearchScope.
        DependencyFactory4 factory = new DependencyFactory4(0, this);
        return (CoroutineScope) cache.getOrCreate("@FlowCoroutineScope(scope=GlobalSearchScope)kotlinx.coroutines.CoroutineScope", factory);
    }

    @Override
    public final ConcurrentRegistry getCache() {
        return cache;
    }

    @Override
    public final Set getFavorites() {
        // The result combines the parent's entries with one ViewModelProvider for TradeViewModel,
        // joined by v0_2.f.
        Set parentEntries = parent.getFavorites();
        ModuleFactory factory = new ModuleFactory(this, 10);
        String name;
        return v0_2.f(parentEntries,
                (Iterable) Collections.singleton(new ViewModelProvider((name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewModel.class).p()) == null ? "" : name,
                new ProviderOperator(3, factory))));
    }

    public final ApiEndpointResolver getBaseUrlProvider() {
        // Index 18 matches no case in ModuleFactory, so its default branch builds the
        // ApiEndpointResolver from the build environment and the stored base-URL config.
        return (ApiEndpointResolver) ((Container) parent.componentProvider.container).getCache()
                .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ModuleFactory(this, 18));
    }

    public final Json getJson() {
        ConcurrentRegistry registry = ((Container) parent.componentProvider.container).getCache();
        Object component = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
        Object resolved;
        if (component == null) {
            // Same double-checked pattern as getMapper, but on the parent container's map, so
            // components sharing that container get the Json stored there.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    created = AppContainer.createJson();
                    ((ConcurrentHashMap) registry.map).put("kotlinx.serialization.json.Json", created);
                }
                resolved = ConcurrentRegistry.unwrap(created);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(component);
        }

        return (Json) resolved;
    }

    public final Retrofit getAuthorizedRetrofit() {
        // Index 0 builds this Retrofit from the authorized OkHttp client (ModuleFactory index 1),
        // the non-API error converter and the base-URL resolver.
        return (Retrofit) ((Container) parent.componentProvider.container).getCache().getOrCreate("@Authorizedretrofit2.Retrofit", new ModuleFactory(this, 0));
    }
}
