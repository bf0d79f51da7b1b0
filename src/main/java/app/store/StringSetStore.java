package app.store;

import java.util.Set;

import app.collections2.SetDefaults;
import app.collections2.SetUnion;
import app.flowcore.Flow;
import app.flowcore.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.belvara.TaggedFlow;
import app.state6.WidgetId;

public final class StringSetStore {
    public final MutableStateFlow state = FlowUtils.mutableStateFlow(SetDefaults.EMPTY);

    /**
     * Retry loop: returns false without writing if the id is already present, otherwise retries
     * until the union is stored against an unchanged snapshot.
     */
    public final boolean add(String id) {
        MutableStateFlow mutableStateFlow;
        Set current;
        do {
            mutableStateFlow = this.state;
            current = (Set) mutableStateFlow.getValue();
            if (current.contains(new WidgetId(id))) {
                return false;
            }
        } while (!mutableStateFlow.compareAndSet(current, SetUnion.plus(current, new WidgetId(id))));
        return true;
    }

    public final void remove(String id) {
        MutableStateFlow mutableStateFlow;
        Object current;
        // No presence check. The loop keeps retrying until the minus result replaces the exact set
        // it was computed from.
        do {
            mutableStateFlow = this.state;
        } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), SetUnion.minus((Set) current, new WidgetId(id))));
    }

    public final Flow observe(String id) {
        // Equal consecutive values are dropped, so observers see only changes.
        return FlowUtils.distinctUntilChanged(new TaggedFlow(this.state, id, 3));
    }

}
