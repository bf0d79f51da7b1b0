/*
 * Keeps a store, a label and a result for a suspended confirmation flow. Each resumption saves the
 * value, sets the sign bit of label and calls handleConfirmationFlow again with this object.
 */
package app.widget.configure;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.screen.flow.VersionExtender;
import app.state2.DelegatingStore;

public final class RefreshContinuation extends ContinuationImpl {
    public DelegatingStore store;
    public int label;
    public Object result;

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return VersionExtender.handleConfirmationFlow(null, this);
    }
}
