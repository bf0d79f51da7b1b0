/*
 * Dependency container for an accounts flow. It keeps its own ConcurrentRegistry for flow-scoped
 * objects and lazily caches a coroutine scope there under a fixed string key. View-model lookups
 * return the parent component's provider set with one extra entry added.
 */
package app.di6;

import java.util.Collections;
import java.util.Set;

import app.cache.ConcurrentRegistry;
import app.collections2.SetUnion;
import app.container.Container;
import app.di7.AppComponent2;
import app.di7.BaseComponent;
import app.lambdas.AccountsComponent2;
import app.registry.EmptyStateHolder;
import app.routing.CoordinatorFactory;
import app.routing.FlowComponent;

import kotlinx.coroutines.CoroutineScope;

public final class AccountsComponent implements Container, FlowComponent {
    public final ConcurrentRegistry cache;
    public final BaseComponent parent;

    public AccountsComponent(AppComponent2 component) {
        super();
        this.parent = component;
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public final CoroutineScope getFlowScope() {
        AccountsComponent2 accountsComponent2 = new AccountsComponent2(24, this);
        // A fresh AccountsComponent2 is built on every call and handed to getOrPut with the
        // scope's key. The lookup goes to this component's own registry, not the parent's.
        return (CoroutineScope)this.cache.getOrPut("@FlowCoroutineScope(scope=AccountsScope)kotlinx.coroutines.CoroutineScope", accountsComponent2);
    }

    @Override
    public final ConcurrentRegistry getCache() {
        return this.cache;
    }

    @Override
    public final Set getViewModelProviders() {
        return SetUnion.plusAll(((AppComponent2) this.parent).getViewModelProviders(), (Iterable)Collections.singleton(EmptyStateHolder.INSTANCE));
    }

    @Override
    public final CoordinatorFactory getCoordinatorFactory() {
        throw null;
    }
}
