/*
 * Resumes FlagResolver.resolveEnabled: each resume stores the incoming result, sets the sign bit
 * on state and calls resolveEnabled again with a null first argument and this object as
 * continuation.
 */
package app.continuation2;

import featureflags.FlagState;
import featureflags.Identifiable;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlagResolver owner;

    /**
     * first, session and second are public slots that invokeSuspend never touches; only $i$result
     * and state change here.
     */
    public FlagState first;
    public Identifiable session;
    public FlagState second;
    public Object $i$result;
    public int state;

    public SecondStepContinuation(
            app.continuation2.FlagResolver owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.$i$result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveEnabled(null, this);
    }
}
