/*
 * Wires the dependencies for OtpViewModel and caches them under string keys. Shared services (base
 * URL resolver, blocking error sink, Json, error converters) come from the parent component's
 * registry, reached by casting component.component to Container. The coroutine scope and the
 * coordinator factory built on it live in this module's own cache. getBlockingErrorSink, getJson,
 * getOtpScope and getMapper each run the same lookup inline: an unlocked read, then a locked
 * re-read and insert. getMapper depends on getOtpScope, so the factory is always built from the
 * cached scope.
 */
package app.di4;

import com.ixrevan.sns.internal.features.presentation.prooface.i_2;

import app.trading.otp.IntentHandler;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

import app.coroutine.ActionDispatcher;

import kotlinx.serialization.json.Json;

import app.otp.OtpViewModel;

import app.registry.ViewModelProvider;

import network2.StateHolder;

import app.di7.AppComponentProvider;
import app.di7.AppContainer;

import app.trade.ui.ItemMapper;
import app.trade.ui.TradeScreen;

import app.factories.ScopedViewModelFactory;

import registry.ConcurrentRegistry;

import container.Container;

import app.environment2.ApiEndpointResolver;

import app.network.error.NetworkErrorMapper;

import app.auth.holder.SessionHolder;

public final class OtpModule implements Container, TradeScreen {
    public final AppComponentProvider component;
    public final IntentHandler dependencies;
    public final ConcurrentRegistry cache;

    public OtpModule(AppComponentProvider component, IntentHandler intentHandler) {
        this.component = component;
        this.dependencies = intentHandler;
        // Module-local registry. Only getOtpScope and getMapper store entries here; every other
        // getter goes to the parent's registry.
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public b0_2 getSettings() {
        // Nothing is stored, so each call runs e0_2.b again. getOtpScope runs the same expression
        // but keeps its first result.
        return e0_2.b(q0_2.a);
    }

    @Override
    public Set getSelected() {
        // The dispatcher holds this module, so the provider below can reach the module's getters.
        ActionDispatcher actionDispatcher = new ActionDispatcher(1, this);
        String p = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OtpViewModel.class).p();
        // If p() yields null, the key falls back to an empty string rather than failing.
        if (p == null) {
            p = "";
        }
        // The set always holds exactly one provider, for OtpViewModel.
        return Collections.singleton(new ViewModelProvider(p, new i_2(20, actionDispatcher)));
    }

    @Override
    public ConcurrentRegistry getCache() {
        return this.cache;
    }

    public final ApiEndpointResolver getBaseUrlProvider() {
        // Delegates to the parent registry's getOrCreate with a ServiceFactory bound to this
        // module. The integer selects which factory branch runs.
        return (ApiEndpointResolver) ((Container) this.component.component).getCache()
                .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ServiceFactory(this, 2));
    }

    public final StateHolder getBlockingErrorSink() {
        ConcurrentRegistry registry = ((Container) this.component.component).getCache();
        // This first read takes no lock, so callers that find an entry already present never
        // synchronize.
        Object value = ((ConcurrentHashMap) registry.entries).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object result;
        if (value == null) {
            // Locking on the map and reading again means two threads that both missed still create
            // only one StateHolder. The loser sees the winner's entry.
            synchronized ((ConcurrentHashMap) registry.entries) {
                Object current = ((ConcurrentHashMap) registry.entries)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (current == null) {
                    current = new StateHolder();
                    ((ConcurrentHashMap) registry.entries)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", current);
                }
                // Both paths pass the stored object through unwrap, so callers get the same form
                // whether or not they created it.
                result = ConcurrentRegistry.unwrap(current);
            }
        } else {
            result = ConcurrentRegistry.unwrap(value);
        }
        return (StateHolder) result;
    }

    public final Json getJson() {
        ConcurrentRegistry registry = ((Container) this.component.component).getCache();
        Object value = ((ConcurrentHashMap) registry.entries).get("kotlinx.serialization.json.Json");
        Object result;
        if (value == null) {
            synchronized ((ConcurrentHashMap) registry.entries) {
                Object current = ((ConcurrentHashMap) registry.entries).get("kotlinx.serialization.json.Json");
                if (current == null) {
                    // Json is built once per parent registry. Later callers share that instance.
                    current = AppContainer.createJson();
                    ((ConcurrentHashMap) registry.entries).put("kotlinx.serialization.json.Json", current);
                }
                result = ConcurrentRegistry.unwrap(current);
            }
        } else {
            result = ConcurrentRegistry.unwrap(value);
        }
        return (Json) result;
    }

    public final NetworkErrorMapper getNonApiErrorConverter() {
        return (NetworkErrorMapper) ((Container) this.component.component).getCache().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceFactory(this, 3));
    }

    public final SessionHolder getUserModeAccessDeniedErrorHandler() {
        return (SessionHolder) ((Container) this.component.component).getCache().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory(this, 16));
    }

    public final b0_2 getOtpScope() {
        ConcurrentRegistry cache = this.cache;
        // This key lives in this module's cache, not the parent's, so each OtpModule gets its own
        // scope.
        Object value = ((ConcurrentHashMap) cache.entries).get("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope");
        Object result;
        if (value == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object current = ((ConcurrentHashMap) cache.entries)
                        .get("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope");
                if (current == null) {
                    current = e0_2.b(q0_2.a);
                    ((ConcurrentHashMap) cache.entries)
                            .put("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope", current);
                }
                result = ConcurrentRegistry.unwrap(current);
            }
        } else {
            result = ConcurrentRegistry.unwrap(value);
        }
        return (b0_2) result;
    }

    // Double-checked lookup: the entry is created at most once, under the map's lock.
    @Override
    public ItemMapper getMapper() {
        ConcurrentRegistry cache = this.cache;
        Object value = ((ConcurrentHashMap) cache.entries)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.otp.domain.entity.OtpScheme, com.garmetor.common.feature.otp.routing.OtpFlowResult>");
        Object result;
        if (value == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object current = ((ConcurrentHashMap) cache.entries)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.otp.domain.entity.OtpScheme, com.garmetor.common.feature.otp.routing.OtpFlowResult>");
                if (current == null) {
                    // This call happens while the lock on cache.entries is held. getOtpScope
                    // synchronizes on the same map, and Java monitors are reentrant, so the nested
                    // lock does not block. The factory receives the same scope that getOtpScope
                    // hands to everyone else.
                    b0_2 scope = getOtpScope();
                    ScopedViewModelFactory scopedViewModelFactory = new ScopedViewModelFactory(scope, 5);
                    ((ConcurrentHashMap) cache.entries)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.otp.domain.entity.OtpScheme, com.garmetor.common.feature.otp.routing.OtpFlowResult>",
                            scopedViewModelFactory);
                    // Assigning the new factory to current lets the shared unwrap step below
                    // handle both the fresh and the cached case.
                    current = scopedViewModelFactory;
                }
                result = ConcurrentRegistry.unwrap(current);
            }
        } else {
            result = ConcurrentRegistry.unwrap(value);
        }
        return (ItemMapper) result;
    }
}
