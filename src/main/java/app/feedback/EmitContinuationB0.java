/*
 * Continuation for CollectorSwitch.emit. invokeSuspend saves the value the coroutine resumes with
 * into result, sets the top bit of label, and re-enters emit with null and itself, returning
 * emit's answer unchanged.
 */
package app.feedback;

import app.actions.CollectorSwitch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB0 extends ContinuationImpl {
    public Object result;
    public final CollectorSwitch this$0;
    public int label;

    public EmitContinuationB0(CollectorSwitch collectorSwitch, Continuation continuation) {
        super(continuation);
        this.this$0 = collectorSwitch;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
