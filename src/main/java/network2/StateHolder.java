/*
 * Owns the flow that ApiErrorInterceptor publishes errors on, plus an ObserverRegistry wrapping
 * that flow.
 */
package network2;

import app.flow.Flow2;
import app.flow.FlowUtils;
import app.flow.ObserverRegistry;

public final class StateHolder {
    public final Flow2 state = FlowUtils.createMutableFlow(3, 5, null);
    public final ObserverRegistry stateFlow = new ObserverRegistry(this.state, null);
}
