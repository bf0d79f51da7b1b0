/*
 * Stores a label, the last result, and fields for a flow, a scope and a state alongside the owning
 * GridScrollState; invokeSuspend hands this frame back to that owner's restoreState.
 */
package app.lazy.layout;

import app.coroutine.impl.ContinuationFrame;
import app.coroutine.impl.SuspendBlock;
import app.layout.ContactListFieldCompanion;

public final class LazyStateContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public SuspendBlock flow;
    public ContactListFieldCompanion scope;
    public final GridScrollState owner;
    public GridScrollState state;

    public LazyStateContinuation(GridScrollState owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label, then calls restoreState again with null for both leading
        // arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreState(null, null, this);
    }
}
