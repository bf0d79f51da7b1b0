/*
 * Wires the debug flow's bindings on top of a DebugComponent. The flow coordinator factory and
 * coroutine scope are resolved in this module's own registry, while Json, the base URL resolver
 * and the WebSocket dispatcher are looked up in the parent AppContainer's registry. Most bindings
 * are built lazily by ProviderSupplier instances that carry this module and a case index, and
 * those suppliers call back into json(), baseUrlProvider() and the dispatcher accessors here.
 * Several accessors inline a double-checked lookup: read the map, and only on a miss lock it, read
 * again, then create and store.
 */
package app.di5;

import app.di7.AppContainer;

import app.environment2.ApiEndpointResolver;

import app.environment.CabinetViewModule;

import app.feature2.FeatureModule;

import app.events2.PushSettingsViewModel;

import background.Container;

import f80.j0_2;
import f80.k0_2;

import app.coroutine.state.b0_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import kotlinx.serialization.json.Json;

import app.fendemex.NewYearMockFeature;

import app.serializer.traders.SerializerProvider;

import registry.ConcurrentRegistry;

import routing.CoordinatorFactory;
import routing.CoordinatorFactoryProvider;

import s70.s_2;
import s70.v0_2;

import debug.tokens.TokenScreen;

import app.registry.EmptyStateHolder;
import app.registry.ViewModelProvider;

import app.trading.AccountRepository;

import wrappers.RecordingProvider;

public final class DebugModule implements Container, CoordinatorFactoryProvider {
    /**
     * Its component field reaches the AppContainer whose registry holds the app-wide bindings used
     * below.
     */
    public final DebugComponent parent;
    public final ConcurrentRegistry cache;

    public DebugModule(DebugComponent parent) {
        this.parent = parent;
        this.cache = new ConcurrentRegistry(11);
    }

    /**
     * Case 16 of ProviderSupplier supplies the value; that case itself resolves a nullable variant
     * of this key (the same text plus a trailing question mark) and falls back to a
     * ScopedViewModelFactory when that yields null.
     */
    @Override
    public final CoordinatorFactory getMapper() {
        ProviderSupplier factory = new ProviderSupplier(this, 16);
        return (CoordinatorFactory) this.cache.resolve("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.debug.navigation.DebugFlowState, com.garmetor.common.debug.navigation.DebugFlowResult>",
                factory);
    }

    /**
     * Cases 0 and 16 of ProviderSupplier call this to get the scope they pass to
     * ScopedViewModelFactory.
     */
    @Override
    public final b0_2 getSettings() {
        SerializerProvider factory = new SerializerProvider(this);
        return (b0_2) this.cache.resolve("@FlowCoroutineScope(scope=DebugFlowScope)kotlinx.coroutines.CoroutineScope", factory);
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return this.cache;
    }

    /**
     * The second read under the lock stops two threads that both missed from each calling
     * provideJson and storing different instances.
     */
    public final Json json() {
        ConcurrentRegistry registry = ((Container) this.parent.component).getRegistry();
        Object obj = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
        Object resolved;
        if (obj == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object obj2 = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
                if (obj2 == null) {
                    // getClass only forces a NullPointerException when component is null, because
                    // provideJson is static and would not otherwise touch it.
                    this.parent.component.getClass();
                    obj2 = AppContainer.provideJson();
                    ((ConcurrentHashMap) registry.map).put("kotlinx.serialization.json.Json", obj2);
                }
                resolved = ConcurrentRegistry.unwrap(obj2);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(obj);
        }
        return (Json) resolved;
    }

    /**
     * Case 3 of ProviderSupplier builds the resolver from the build configuration and the stored
     * base URL repository; the lookup uses the AppContainer's registry, not this module's.
     */
    public final ApiEndpointResolver baseUrlProvider() {
        return (ApiEndpointResolver) ((Container) this.parent.component).getRegistry()
                .resolve("com.garmetor.core.domain.configuration.BaseUrlProvider", new ProviderSupplier(this, 3));
    }

    /**
     * Each ViewModelProvider pairs a class-derived name with a RecordingProvider around the
     * supplier case that builds that same class: 11 CabinetViewModule, 17 FeatureModule, 18
     * PushSettingsViewModel, 19 NewYearMockFeature, 20 TokenScreen. The singleton set and these
     * five are passed to v0_2.f, whose result is returned.
     */
    @Override
    public final Set viewModelProviders() {
        Set set = Collections.singleton(EmptyStateHolder.INSTANCE);
        ProviderSupplier providerSupplier = new ProviderSupplier(this, 11);
        k0_2 kClassProvider = j0_2.a;
        String name = kClassProvider.b(CabinetViewModule.class).p();
        // A null name falls back to the empty string, so the provider is never given a null name.
        if (name == null) {
            name = "";
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(name, new RecordingProvider(26, providerSupplier));
        ProviderSupplier providerSupplier2 = new ProviderSupplier(this, 17);
        String name2 = kClassProvider.b(FeatureModule.class).p();
        if (name2 == null) {
            name2 = "";
        }
        ViewModelProvider viewModelProvider2 = new ViewModelProvider(name2, new RecordingProvider(24, providerSupplier2));
        ProviderSupplier providerSupplier3 = new ProviderSupplier(this, 18);
        String name3 = kClassProvider.b(PushSettingsViewModel.class).p();
        if (name3 == null) {
            name3 = "";
        }
        ViewModelProvider viewModelProvider3 = new ViewModelProvider(name3, new RecordingProvider(28, providerSupplier3));
        ProviderSupplier providerSupplier4 = new ProviderSupplier(this, 19);
        String name4 = kClassProvider.b(NewYearMockFeature.class).p();
        if (name4 == null) {
            name4 = "";
        }
        ViewModelProvider viewModelProvider4 = new ViewModelProvider(name4, new RecordingProvider(27, providerSupplier4));
        ProviderSupplier providerSupplier5 = new ProviderSupplier(this, 20);
        String name5 = kClassProvider.b(TokenScreen.class).p();
        if (name5 == null) {
            name5 = "";
        }
        return v0_2.f(set, (Iterable) s_2.C(new ViewModelProvider[]{viewModelProvider, viewModelProvider2, viewModelProvider3,
                viewModelProvider4, new ViewModelProvider(name5, new RecordingProvider(25, providerSupplier5))}));
    }

    /**
     * The AccountRepository is created from json() while this map's monitor is held; json() may
     * lock the same map object, which Java's reentrant monitors allow.
     */
    public final AccountRepository webSocketDispatcher() {
        AppContainer appContainer = this.parent.component;
        ConcurrentRegistry registry = ((Container) appContainer).getRegistry();
        Object obj = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object resolved;
        if (obj == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object obj2 = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (obj2 == null) {
                    obj2 = new AccountRepository(this.json());
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", obj2);
                }
                resolved = ConcurrentRegistry.unwrap(obj2);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(obj);
        }
        AccountRepository accountRepository = (AccountRepository) resolved;
        appContainer.getClass();
        return accountRepository;
    }

    /**
     * Same key and lookup as webSocketDispatcher, without its trailing AppContainer check;
     * ProviderSupplier's webSocketModel calls both, and both read the one registry entry.
     */
    public final AccountRepository webSocketDispatcherCached() {
        ConcurrentRegistry registry = ((Container) this.parent.component).getRegistry();
        Object obj = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object resolved;
        if (obj == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object obj2 = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (obj2 == null) {
                    obj2 = new AccountRepository(this.json());
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", obj2);
                }
                resolved = ConcurrentRegistry.unwrap(obj2);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(obj);
        }
        return (AccountRepository) resolved;
    }
}
