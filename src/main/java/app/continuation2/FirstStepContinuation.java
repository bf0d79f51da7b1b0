/*
 * Resumes FlagResolver.resolveFlag: invokeSuspend saves the delivered result, sets the sign bit on
 * state and re-enters resolveFlag with null arguments and this object as its continuation.
 */
package app.continuation2;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlagResolver owner;

    /**
     * Holds the value delivered on the latest resume, stored before resolveFlag is re-entered.
     */
    public Object $i$result;
    public int state;

    public FirstStepContinuation(
            app.continuation2.FlagResolver owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.$i$result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveFlag(null, null, this);
    }
}
