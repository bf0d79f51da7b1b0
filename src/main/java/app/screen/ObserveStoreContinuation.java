package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import continuations.ContinuationFrame;
import kotlin.coroutines.Continuation;

/**
 * Resumption frame for ScreenFlows.observeStore, keeping the owner store, the last resume value
 * and the state label between suspensions.
 */
public final class ObserveStoreContinuation extends ContinuationFrame {

    public ObserveStoreContinuation(Continuation completion) { super(completion); }

    public DelegatingStore owner;

    public Object result;

    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        return ScreenFlows.observeStore(null, this);
    }

}
