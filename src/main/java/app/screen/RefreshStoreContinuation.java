package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import continuations.ContinuationFrame;
import kotlin.coroutines.Continuation;

/**
 * Resumption frame for ScreenFlows.refreshStore, keeping the owner store, the last resume value
 * and the state label between suspensions.
 */
public final class RefreshStoreContinuation extends ContinuationFrame {

    public RefreshStoreContinuation(Continuation completion) { super(completion); }

    public DelegatingStore owner;

    public Object result;

    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        return ScreenFlows.refreshStore(null, this);
    }

}
