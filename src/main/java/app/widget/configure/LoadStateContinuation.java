/*
 * Holds the suspended state of a selection flow call, including a store, a challenge item and a
 * history scope kept across suspension. Each resumption records the value, sets the sign bit of
 * label and re-enters handleSelectionFlow with this object.
 */
package app.widget.configure;

import app.actions2.ChallengeItem;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import history.HistoryScope;
import app.screen.flow.VersionExtender;
import app.state2.DelegatingStore;

public final class LoadStateContinuation extends ContinuationImpl {
    public DelegatingStore store;
    public ChallengeItem item;
    public HistoryScope historyScope;
    public int label;
    public Object result;

    public LoadStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return VersionExtender.handleSelectionFlow(null, this);
    }
}
