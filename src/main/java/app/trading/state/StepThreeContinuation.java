/*
 * Resumes ChatRoomTracker.use: each resume stores the result, sets the sign bit on state and calls
 * use again with a null first argument and this object as continuation.
 */
package app.trading.state;

public final class StepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ChatRoomTracker step;

    /**
     * first, second and subscription are public slots left untouched by invokeSuspend.
     */
    public Subscription first;
    public Object second;
    public kotlin.coroutines.jvm.internal.SuspendLambda subscription;
    public Object $i$result;
    public int state;

    public StepThreeContinuation(
            app.trading.state.ChatRoomTracker step, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.$i$result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.step.use(null, this);
    }
}
