/*
 * Resumption frame for the suspending ScreenFlows.toggleStore: it keeps that call's saved values
 * and progress, and on resume it re-enters toggleStore with itself.
 */
package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import continuations.ContinuationFrame;
import kotlin.coroutines.Continuation;

public final class AccessibilityStateHolder extends ContinuationFrame {

    public AccessibilityStateHolder(Continuation completion) { super(completion); }

    public DelegatingStore owner;

    public Object result;

    public int state;

    public boolean flag;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        // Passing this frame lets toggleStore continue from the step recorded in state instead of
        // starting over.
        return ScreenFlows.toggleStore(null, false, this);
    }

}
