/*
 * Keeps a store, a label and a result for a suspended handleSettingsResult call. On resume it
 * saves the value, sets the top bit of label and calls that method again with this object.
 */
package app.widget.configure;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.screen.flow.VersionExtender;
import app.state2.DelegatingStore;

public final class SaveContinuation extends ContinuationImpl {
    public DelegatingStore store;
    public int label;
    public Object result;

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return VersionExtender.handleSettingsResult(null, this);
    }
}
