/*
 * Saves the resumed value and flags label with its sign bit, then re-enters handleSimpleFlow with
 * null for both leading arguments and this object as the continuation.
 */
package app.widget.configure;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.screen.flow.VersionExtender;

public final class ObserveContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ObserveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return VersionExtender.handleSimpleFlow(null, null, this);
    }
}
