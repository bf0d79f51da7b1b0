/*
 * Continuation for ActionEntry.emit. invokeSuspend stores the resumed value in result, sets the
 * top bit of label, and re-enters emit with null and this object, handing back whatever emit
 * returns.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationK0 extends ContinuationImpl {
    public Object result;
    public final ActionEntry this$0;
    public int label;

    public EmitContinuationK0(ActionEntry actionEntry, Continuation continuation) {
        super(continuation);
        this.this$0 = actionEntry;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
