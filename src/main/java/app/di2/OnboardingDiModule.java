/*
 * Builds the onboarding feature's objects on top of an application component, keeping its
 * coroutine scope and coordinator factory in a module-local registry. getMapper creates the
 * coordinator factory once, under a double-checked lock, using the scope returned by getSettings.
 * getSelected adds a single registration, keyed by AuthComponent's qualified name, to the parent
 * component's set.
 */
package app.di2;

import app.auth2.AuthComponent;

import app.collections.SetUnion;

import app.container.Container;

import app.di7.AppComponent;

import app.factories.IndexedProvider;

import app.operators.ProviderOperator;

import app.providers.ProviderFactory;

import app.reflect.ClassReflection;

import app.registry.ConcurrentRegistry;

import app.routing.CoordinatorFactory;
import app.trade.ui.TradeScreen;
import app.factories.ScopedViewModelFactory;

import app.registry.ViewModelProvider;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class OnboardingDiModule implements Container, TradeScreen {

    public final AppComponent component;
    public final ConcurrentRegistry cache;

    public OnboardingDiModule(AppComponent appComponent) {
        this.component = appComponent;
        // This registry holds only the onboarding-scoped scope and coordinator factory.
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public final CoordinatorFactory getMapper() {
        ConcurrentRegistry registry = this.cache;
        String qualifiedId = "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.onboarding.routing.OnboardingFlowState, com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult>";
        // Double-checked lookup in the shared registry map
        Object cached = ((ConcurrentHashMap) registry.map).get(qualifiedId);
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get(qualifiedId);
                if (created == null) {
                    // The scope is resolved before the factory is stored, so the cached factory is
                    // bound to the onboarding flow scope. Locks taken while resolving the scope on
                    // the same thread are reentrant.
                    CoroutineScope scope = getSettings();
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(scope, 18);
                    ((ConcurrentHashMap) registry.map).put(qualifiedId, factory);
                    created = factory;
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (CoordinatorFactory) instance;
    }

    @Override
    public final CoroutineScope getSettings() {
        // A new provider is allocated on every call, even when the scope is already cached.
        ProviderFactory scopeProvider = new ProviderFactory(22, this);
        return (CoroutineScope) this.cache.getOrCreate("@FlowCoroutineScope(scope=OnboardingScope)kotlinx.coroutines.CoroutineScope",
                scopeProvider);
    }

    @Override
    public final Set getSelected() {
        Set destinationEntries = this.component.getSelected();
        IndexedProvider provider = new IndexedProvider(26, this);
        String authComponentKey = ClassReflection.factory.classOf(AuthComponent.class).getQualifiedName();
        // Only one onboarding registration is added. A null qualified name falls back to the empty
        // string.
        return SetUnion.plus(destinationEntries,
                (Iterable) Collections.singleton(new ViewModelProvider(authComponentKey == null ? "" : authComponentKey,
                        new ProviderOperator(1, provider))));
    }

    @Override
    public final ConcurrentRegistry getCache() {
        return this.cache;
    }
}
