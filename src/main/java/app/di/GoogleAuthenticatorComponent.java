/*
 * Wires the Google Authenticator flow, keeping objects scoped to the flow in a registry owned by
 * this component and reaching app-wide ones through ProfileComponent. getEntries adds one
 * NavViewModel provider to the parent's entries, backed by a MultiCaseFunction bound to this
 * component. getMapper builds its ScopedViewModelFactory on first use from the flow's coroutine
 * scope, which getScope creates lazily and caches in the same registry.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import app.di6.ProfileComponent;

import app.navigation7.NavViewModel;

import app.account.flow.MultiCaseFunction;

import app.operators.ProviderOperator;

import app.factories.ScopedViewModelFactory;

import app.serialization.SerializerFactory;

import app.registry.ViewModelProvider;

import app.cache.ConcurrentRegistry;

import app.container.Container;

import app.routing.FlowComponent;
import app.trade.ui.ItemMapper;

public final class GoogleAuthenticatorComponent implements Container, FlowComponent {
    public final ProfileComponent appComponent;

    public final ConcurrentRegistry cache;

    public GoogleAuthenticatorComponent(ProfileComponent profilecomponent) {
        appComponent = profilecomponent;
        cache = new ConcurrentRegistry(11);
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    @Override
    public final Set getEntries() {
        Set entries = appComponent.getEntries();
        // Built anew on every getEntries call; it holds this component so the provider can reach
        // its members when invoked.
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(7, this);
        // A missing qualified name is registered under an empty key.
        String navKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavViewModel.class).p();
        // The parent's entries and the single NavViewModel provider are both passed to s70.v0_2.f,
        // whose result is returned.
        return s70.v0_2.f(
               entries,
               (Iterable) Collections.singleton(
                     new ViewModelProvider(
                           navKey == null ? "" : navKey,
                           new ProviderOperator(2,multiCaseFunction)
                     )
               )
         );
    }

    @Override
    public final ItemMapper getMapper() {
        ConcurrentRegistry concurrentregistry = this.cache;
        // Unlocked read first; the lock is taken only when the factory has not been stored yet.
        Object existing = ((ConcurrentHashMap) concurrentregistry.instances)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>");
        Object mapper;
        if (existing == null) {
            // Checked again under the lock so the factory is created only once.
            synchronized ((ConcurrentHashMap) concurrentregistry.instances) {
                Object created = ((ConcurrentHashMap) concurrentregistry.instances)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>");
                if (created == null) {
                    // Resolving the scope inside the lock caches it in this registry before the
                    // factory that depends on it is stored.
                    CoroutineScope scope = getScope();
                    // The stored factory keeps the same scope instance that getScope hands out, so
                    // both share the lifetime of this component.
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(
                          scope,
                          19
                    );
                    ((ConcurrentHashMap) concurrentregistry.instances)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState, com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult>",
                            factory);
                    created = factory;
                }
                // Both branches pass the stored value through ConcurrentRegistry.unwrap before the
                // cast.
                mapper = ConcurrentRegistry.unwrap(created);
            }
        } else {
            mapper = ConcurrentRegistry.unwrap(existing);
        }
        return (ItemMapper) mapper;
    }

    @Override
    public final CoroutineScope getScope() {
        // Cached per component under a GoogleAuthenticatorScope key; SerializerFactory(12, this)
        // builds the scope on the first call, and later calls reuse it.
        return (CoroutineScope)
                 cache.getOrCreate(
                 "@FlowCoroutineScope(scope=GoogleAuthenticatorScope)kotlinx.coroutines.CoroutineScope",
                 new SerializerFactory(12, this)
           );
    }
}
