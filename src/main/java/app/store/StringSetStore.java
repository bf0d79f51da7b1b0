/*
 * Keeps a set of widget ids in a MutableStateFlow, updated through compare-and-set retry loops and
 * observed per id.
 */
package app.store;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.state6.WidgetId;

public final class StringSetStore {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(SetsKt.emptySet());

    public final boolean add(String id) {
        Set current;
        do {
            current = (Set) this.state.getValue();
            // If the id is already present, return false without writing. Otherwise compareAndSet
            // fails, and the loop retries, when another thread changed the set after the read.
            if (current.contains(new WidgetId(id))) {
                return false;
            }
        } while (!this.state.compareAndSet(current, SetsKt.plus(current, new WidgetId(id))));
        return true;
    }

    public final void remove(String id) {
        MutableStateFlow mutableStateFlow;
        Object current;
        do {
            mutableStateFlow = this.state;
        } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), SetsKt.minus((Set) current, new WidgetId(id))));
    }

    public final Flow<Boolean> observe(String id) {
        // Emits whether the id is in the set, and only when that answer changes.
        return FlowKt.distinctUntilChanged(FlowKt.<Object, Boolean>map(this.state, (ids, continuation) -> ((Set) ids).contains(new WidgetId(id))));
    }

}
