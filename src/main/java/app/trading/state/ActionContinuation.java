/*
 * Resumes Subscription.unsubscribe: invokeSuspend saves the incoming result, sets the sign bit on
 * state and calls unsubscribe again with this object as its only argument.
 */
package app.trading.state;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final Subscription owner;

    /**
     * context and step are public slots that invokeSuspend leaves alone.
     */
    public pb0.c_2 context;
    public ChatRoomTracker step;
    public Object $i$result;
    public int state;

    public ActionContinuation(
            app.trading.state.Subscription owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.$i$result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.unsubscribe(this);
    }
}
