/*
 * Works as a per-flow dependency container. It owns a ConcurrentRegistry and resolves its
 * coordinator mapper and coroutine scope by string key through getOrCreate, passing a small
 * indexed factory for each. getMapper depends on getSettings, because CoordinatorProvider index 0
 * asks this component for its scope before it builds or falls back to a mapper.
 */
package app.di7;

import app.di2.ChatsDiModule;
import app.di6.DependencyFactory4;
import app.interop.ScopedProvider;
import app.registry.EmptyStateHolder;
import app.registry.ViewModelProvider;
import app.trade.ui.ItemMapper;
import app.trade.ui.TradeScreen;

import background.Container;

import f80.j0_2;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.CoroutineScope;

import registry.ConcurrentRegistry;

public final class AppComponent implements Container, TradeScreen {
    public final ApplicationModule module;
    public final ConcurrentRegistry container;

    public AppComponent(ApplicationModule module) {
        this.module = module;
        // Each AppComponent builds its own registry, so entries keyed here are not shared with
        // other AppComponent instances.
        this.container = new ConcurrentRegistry(11);
    }

    @Override
    public final ItemMapper getMapper() {
        // A new factory object is made on every call, even when the registry already holds an
        // entry under the key.
        CoordinatorProvider coordinatorProvider = new CoordinatorProvider(this, 0);
        ConcurrentRegistry concurrentRegistry = this.container;
        return (ItemMapper) concurrentRegistry.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.app.routing.AppFlowState, com.garmetor.common.app.routing.AppFlowResult>", coordinatorProvider);
    }

    @Override
    public final CoroutineScope getSettings() {
        DependencyFactory4 dependencyFactory4 = new DependencyFactory4(17, this);
        ConcurrentRegistry concurrentRegistry = this.container;
        return (CoroutineScope) concurrentRegistry.getOrCreate("@FlowCoroutineScope(scope=AppFlowScope)kotlinx.coroutines.CoroutineScope", dependencyFactory4);
    }

    @Override
    public final ConcurrentRegistry container() {
        return this.container;
    }

    @Override
    public final Set getSelected() {
        ViewModelProvider emptyStateHolder = EmptyStateHolder.INSTANCE;
        // Both singletons hold the same instance, so the Set returned by SetsKt.plus has exactly
        // one element.
        return SetsKt.plus(Collections.singleton(emptyStateHolder), (Iterable) Collections.singleton(emptyStateHolder));
    }

    public final ScopedProvider tradeSubcomponent() {
        // This call runs first, and then a new ChatsDiModule wrapping this component is returned
        // on every call, with no registry lookup.
        j0_2.a.b(ChatsDiModule.class);
        return new ChatsDiModule(this);
    }
}
