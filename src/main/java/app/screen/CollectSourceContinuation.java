/*
 * Resumption frame for ScreenFlows.collectSource. It keeps the owner store, the source holder and
 * the progress counter between suspensions, and it re-enters collectSource with itself on resume.
 */
package app.screen;

import app.chat.SourceHolder;
import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import continuations.ContinuationFrame;
import kotlin.coroutines.Continuation;

public final class CollectSourceContinuation extends ContinuationFrame {

    public CollectSourceContinuation(Continuation completion) { super(completion); }

    public DelegatingStore owner;

    public SourceHolder source;

    public Object result;

    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed before re-entering the suspended call.
        this.state |= Integer.MIN_VALUE;
        // Once the sign bit is set, collectSource continues from the state and fields saved in
        // this frame.
        return ScreenFlows.collectSource(null, this);
    }

}
