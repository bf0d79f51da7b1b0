/*
 * Stores the suspended state of ScreenResultRouter.handleStringResult, keeping an owner, a name
 * and a PostIntent across the suspension.
 */
package my;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import app.flow.FlowController;
import app.compose4.PostIntent;
import app.ui2.ScreenResultRouter;

public final class NamedStepContinuation extends ContinuationImpl {
    public FlowController owner;
    public String name;
    public PostIntent intent;
    public Object result;
    public int label;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so a label of 3 becomes 0x80000003 and its low bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return ScreenResultRouter.handleStringResult(null, null, this);
    }

    public NamedStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
