/*
 * Resumes ChatRoomTracker.subscribe: each resume stores the result, sets the sign bit on state and
 * re-enters subscribe with this object as continuation.
 */
package app.trading.state;

public final class StepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ChatRoomTracker step;

    /**
     * context is a public slot that invokeSuspend never touches.
     */
    public pb0.c_2 context;
    public Object $i$result;
    public int state;

    public StepOneContinuation(
            app.trading.state.ChatRoomTracker step, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.$i$result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.step.subscribe(this);
    }
}
