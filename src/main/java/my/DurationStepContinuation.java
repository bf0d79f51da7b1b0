/*
 * Holds the suspended state of ScreenResultRouter.dispatchLongResult and re-enters that call when
 * resumed.
 */
package my;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import app.flow.FlowController;
import app.ui2.ScreenResultRouter;

public final class DurationStepContinuation extends ContinuationImpl {
    public FlowController owner;
    public String name;
    public long durationMillis;
    public Object result;
    public int label;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the low bits, so a label of 1 becomes 0x80000001 before
        // the call.
        this.label |= Integer.MIN_VALUE;
        return ScreenResultRouter.dispatchLongResult(null, 0L, null, this);
    }

    public DurationStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
