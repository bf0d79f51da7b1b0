/*
 * Represents the friends feature's scope: a registry of scope-local instances, the parent app
 * component, and getters that hand out objects by key. Most getters pass a DependencyProvider with
 * an index to getOrCreate on the app container's registry. The coordinator factory and the flow
 * scope are kept in this scope's own registry instead. The set of view model factories is the
 * parent's set joined with this scope's two entries.
 */
package app.di3;

import app.di7.AppContainer;

import app.auth.remote.UserAuthenticator;

import collectionutil.ArrayConversions;
import collectionutil.SetUnion;

import app.di6.MoreComponent;

import container.Container;

import app.feedback3.DispatchFunction;

import f80.j0_2;
import f80.k0_2;

import app.factories.ScopedViewModelFactory;

import flow.BaseFlowFactory;

import app.filter2.FriendsViewModel;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import registry.ConcurrentRegistry;

import retrofit2.Retrofit;

import routing.CoordinatorFactory;
import routing.ScopedFlowComponent;

import scopes.FlowScopeProvider;

import app.formstate2.TransferViewModel;

import viewmodel.ViewModelEntry;

public final class MyFriendsComponent implements Container, ScopedFlowComponent {
    /**
     * Parent component; its dependencies.module.container supplies the app registry and the
     * app-level getters.
     */
    public final MoreComponent appComponent;
    /**
     * Scope-local registry returned by getRegistry; it holds the flow scope, the coordinator
     * factory, and the friends model and data repository requested by DependencyProvider.
     */
    public final ConcurrentRegistry instanceCache = new ConcurrentRegistry(11);

    public MyFriendsComponent(MoreComponent moreComponent) {
        this.appComponent = moreComponent;
    }

    /**
     * Returns the BaseFlowFactory held for this key, creating it with this scope's flow scope on
     * first request. The unlocked read followed by a locked re-read keeps two racing threads from
     * storing two factories.
     */
    @Override
    public final CoordinatorFactory getCoordinatorFactory() {
        ConcurrentRegistry concurrentRegistry = this.instanceCache;
        Object cached = ((ConcurrentHashMap) concurrentRegistry.map)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState, com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult>");
        Object orCreate;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState, com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult>");
                if (existing == null) {
                    // getFlowScope runs while this thread holds the map's monitor, and it queries
                    // the same instanceCache.
                    CoroutineScope flowScope = getFlowScope();
                    BaseFlowFactory baseFlowFactory = new BaseFlowFactory(flowScope, 11);
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState, com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult>",
                            baseFlowFactory);
                    existing = baseFlowFactory;
                }
                orCreate = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            orCreate = ConcurrentRegistry.unwrap(cached);
        }
        return (CoordinatorFactory) orCreate;
    }

    @Override
    public final CoroutineScope getFlowScope() {
        // A FlowScopeProvider is created on every call but serves only as the factory for the
        // scope key; the registry decides which scope is returned.
        FlowScopeProvider flowScopeProvider = new FlowScopeProvider(this);
        return (CoroutineScope) this.instanceCache.getOrCreate("@FlowCoroutineScope(scope=MyFriendsScope)kotlinx.coroutines.CoroutineScope", flowScopeProvider);
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return this.instanceCache;
    }

    // Adds this scope's view model factories, keyed by qualified class name, to the parent's.
    @Override
    public final Set getViewModelFactories() {
        Set viewModelFactories = this.appComponent.getViewModelFactories();
        DependencyProvider dependencyProvider = new DependencyProvider(this, 10);
        k0_2 reflectionFactory;
        String name;
        // If the name lookup returns null, the entry is keyed by the empty string.
        // FriendsViewModel is built through DispatchFunction with 29 around a provider of index
        // 10.
        ViewModelEntry viewModelEntry = new ViewModelEntry((name = (reflectionFactory = j0_2.a).b(FriendsViewModel.class).p()) == null ? "" : name, new DispatchFunction(29, dependencyProvider));
        DependencyProvider dependencyProvider2 = new DependencyProvider(this, 12);
        String name2;
        // The TransferViewModel entry wraps a provider of index 12 in ScopedViewModelFactory with
        // 0, and SetUnion.union adds both entries to the parent's set.
        return SetUnion.union(viewModelFactories,
                (Iterable) ArrayConversions.asList(new ViewModelEntry[]{viewModelEntry,
                new ViewModelEntry((name2 = reflectionFactory.b(TransferViewModel.class).p()) != null ? name2 : "", new ScopedViewModelFactory(0, dependencyProvider2))}));
    }

    public final UserAuthenticator getUserAuthenticator() {
        AppContainer appContainer = this.appComponent.dependencies.module.container;
        // The authenticator is keyed in the app registry, so every scope asking for this key
        // receives what that registry holds.
        UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer).getRegistry()
                .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new DependencyProvider(this, 6));
        appContainer.getClass();
        return userAuthenticator;
    }

    public final Json getJson() {
        return (Json) ((Container) this.appComponent.dependencies.module.container).getRegistry().getOrCreate("kotlinx.serialization.json.Json", new DependencyProvider(this, 4));
    }

    public final Retrofit getAuthorizedRetrofit() {
        // Index 19 matches no named case, so its provider runs the default branch, which builds
        // the authorized Retrofit over the authorized client.
        return (Retrofit) ((Container) this.appComponent.dependencies.module.container).getRegistry().getOrCreate("@Authorizedretrofit2.Retrofit", new DependencyProvider(this, 19));
    }
}
