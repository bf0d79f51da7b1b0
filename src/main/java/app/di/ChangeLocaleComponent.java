/*
 * Wires the locale-change flow: it keeps a per-instance registry for objects scoped to this flow
 * and leaves app-wide lookups to ProfileComponent. getEntries adds one provider, keyed by
 * LocaleSelectionModule's class name, to the parent's entries. getMapper lazily builds a
 * ScopedViewModelFactory around this flow's coroutine scope, so its first call also makes getScope
 * create that scope if it is not cached yet.
 */
package app.di;

import com.ixrevan.sns.internal.features.presentation.prooface.i_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import app.di6.ProfileComponent;

import app.locale.select.LocaleSelectionModule;

import app.form.ProviderFactory;

import app.factories.ScopedViewModelFactory;

import app.serialization.SerializerFactory;

import app.registry.ViewModelProvider;

import app.cache.ConcurrentRegistry;

import app.container.Container;

import app.routing.FlowComponent;
import app.trade.ui.ItemMapper;

public final class ChangeLocaleComponent implements Container, FlowComponent {
    public final ProfileComponent appComponent;

    public final ConcurrentRegistry cache;

    public ChangeLocaleComponent(ProfileComponent profilecomponent) {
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
        // A new ProviderFactory holding this component is created on every getEntries call and is
        // handed to the single provider below.
        ProviderFactory providerFactory = new ProviderFactory(3, this);
        // A missing qualified name is registered under an empty key.
        String localeSelectionKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocaleSelectionModule.class).p();
        // The parent entries and the one-element set holding the locale provider are passed to
        // s70.v0_2.f, and its result is returned.
        return s70.v0_2.f(
               entries,
               (Iterable) Collections.singleton(
                     new ViewModelProvider(
                           localeSelectionKey == null ? "" : localeSelectionKey,
                           new i_2(4,providerFactory)
                     )
               )
         );
    }

    @Override
    public final ItemMapper getMapper() {
        ConcurrentRegistry concurrentregistry = this.cache;
        // Lock-free read first; the synchronized block runs only while the coordinator factory is
        // still missing.
        Object existing = ((ConcurrentHashMap) concurrentregistry.instances)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>");
        Object mapper;
        if (existing == null) {
            // Checked again under the lock so the factory is created only once.
            synchronized ((ConcurrentHashMap) concurrentregistry.instances) {
                Object created = ((ConcurrentHashMap) concurrentregistry.instances)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>");
                if (created == null) {
                    // getScope runs while the map lock is held and caches its scope in this same
                    // registry, so the scope exists before the factory that captures it is stored.
                    CoroutineScope scope = getScope();
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(
                          scope,
                          1
                    );
                    ((ConcurrentHashMap) concurrentregistry.instances)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState, com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult>",
                            factory);
                    created = factory;
                }
                // Values from both branches go through ConcurrentRegistry.unwrap before the cast
                // to ItemMapper.
                mapper = ConcurrentRegistry.unwrap(created);
            }
        } else {
            mapper = ConcurrentRegistry.unwrap(existing);
        }
        return (ItemMapper) mapper;
    }

    @Override
    public final CoroutineScope getScope() {
        // The scope is cached in this component's registry under a ChangeLocaleScope key, so each
        // ChangeLocaleComponent has its own; SerializerFactory(11, this) creates it on the first
        // call.
        return (CoroutineScope)
                 cache.getOrCreate(
                 "@FlowCoroutineScope(scope=ChangeLocaleScope)kotlinx.coroutines.CoroutineScope",
                 new SerializerFactory(11, this)
           );
    }
}
