/*
 * Keeps the suspended state of ScreenResultRouter.handleLongResult, saving an owner and a timeout
 * in milliseconds between suspensions.
 */
package my;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import app.flow.FlowController;
import app.ui2.ScreenResultRouter;

public final class TimedStepContinuation extends ContinuationImpl {
    public FlowController owner;
    public long timeoutMillis;
    public Object result;
    public int label;

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call gets only null, 0L and this object, so the saved owner and timeout are
        // reachable solely through these fields.
        return ScreenResultRouter.handleLongResult(null, 0L, this);
    }

    public TimedStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
