/*
 * Creates a state flow that starts at null and hands that same flow, with the argument 9, to a
 * SwitchedFlowCollector stored as actions.
 */
package app.trading2;

import app.feature.SwitchedFlowCollector;

import flows.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrderStore {
    public final SwitchedFlowCollector actions;
    public final MutableStateFlow stateFlow;

    public OrderStore() {
        MutableStateFlow state = FlowUtils.mutableStateFlow(null);
        this.stateFlow = state;
        this.actions = new SwitchedFlowCollector(state, 9);
    }
}
