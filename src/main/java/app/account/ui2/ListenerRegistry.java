/*
 * Keeps TradingListener objects in a MutableStateFlow and offers interactions or events to them as
 * a chain, stopping at the first listener that reports it handled the item. Registration and
 * removal replace the whole list through a compare-and-set retry loop. Each dispatch reads the
 * list once at its start, so a listener added or removed during a dispatch does not change that
 * walk.
 */
package app.account.ui2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.account5.Account2;
import app.account5.ProfileAction;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.filters.ui.TradingListener;
import app.flowstate.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.state.snapshot.ListIteratorWrapper;

import kotlin.text.IndexingIterable;

public final class ListenerRegistry {
    /**
     * Holds a list that is never changed in place, only swapped for a new one, and starts empty.
     */
    public final MutableStateFlow listeners = FlowUtils.stateFlowOf(EmptyList.INSTANCE);

    // Offers the interaction to the listeners, newest first, until one handles it
    public final void dispatchInteraction(Account2 state, ProfileAction action) {
        List<TradingListener> listeners = (List) this.listeners.getValue();
        Object item;
        // The walk reads the wrapper's delegate ListIterator and moves with hasPrevious and
        // previous, which gives the newest-first order. With an empty list the loop breaks at once
        // and nothing handles the item.
        Iterator iterator = new IndexingIterable(1, listeners).iterator();
        do {
            ListIterator listIt = ((ListIteratorWrapper) iterator).delegate;
            if (!listIt.hasPrevious()) break;
            item = listIt.previous();
        } while (!((TradingListener) item).handle(new AccountInteraction(state, action)));
    }

    // Offers the event to the listeners, newest first, until one handles it
    public final void dispatchEvent(TradingEvent event) {
        List<TradingListener> listeners = (List) this.listeners.getValue();
        Object item;
        Iterator iterator = new IndexingIterable(1, listeners).iterator();
        do {
            ListIterator listIt = ((ListIteratorWrapper) iterator).delegate;
            if (!listIt.hasPrevious()) break;
            item = listIt.previous();
        } while (!((TradingListener) item).handle(event));
    }

    public final void addListener(TradingListener listener) {
        Object prev;
        do {
            prev = this.listeners.getValue();
        } while (!this.listeners.compareAndSet(prev, CollectionUtils.withElement((Collection) ((List) prev), listener)));
    }

    public final void removeListener(TradingListener listener) {
        Object prev;
        do {
            prev = this.listeners.getValue();
        } while (!this.listeners.compareAndSet(prev, CollectionUtils.withoutElement((Iterable) ((List) prev), listener)));
    }
}
