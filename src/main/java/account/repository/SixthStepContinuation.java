/*
 * Resumes AccountRepositoryImpl.checkTradingAvailability after a suspension, keeping its resume
 * label and the value delivered on resumption.
 */
package account.repository;

// Continuation of AccountRepositoryImpl.checkTradingAvailability.
public final class SixthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public SixthStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters checkTradingAvailability with a null argument and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkTradingAvailability(null, this);
    }
}
