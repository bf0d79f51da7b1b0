/*
 * Holds the suspended state of ScreenResultRouter.collectScreenResults, saving an owner and a flag
 * across the suspension.
 */
package my;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import app.flow.FlowController;
import app.ui2.ScreenResultRouter;

public final class FlagStepContinuation extends ContinuationImpl {
    public FlowController owner;
    public boolean flag;
    public Object result;
    public int label;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only null, false and this object are passed, so owner and flag can reach the call solely
        // through these public fields.
        return ScreenResultRouter.collectScreenResults(null, false, this);
    }

    public FlagStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
