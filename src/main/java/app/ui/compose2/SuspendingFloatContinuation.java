/*
 * Holds the resume state for OverscrollEffect.handleRelease while that suspending call is paused.
 * On resumption it records the result, marks the state and re-enters handleRelease with itself as
 * the continuation.
 */
package app.ui.compose2;

public final class SuspendingFloatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public float progress;
    public int stateBits;
    public final OverscrollEffect owner;

    public SuspendingFloatContinuation(OverscrollEffect effect, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = effect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        stateBits |= Integer.MIN_VALUE;
        return owner.handleRelease(0.0F, this);
    }
}
