package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public DelegatingStore store;
    public boolean flag;
    public int label;
    public Object result;

    public ToggleContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume. Whatever handleTransaction returns is
        // returned below.
        this.label |= Integer.MIN_VALUE;
        // The resumed call's result, or its suspension marker, is reported by this continuation.
        return ScreenFlows.handleTransaction(null, false, this);
    }
}
