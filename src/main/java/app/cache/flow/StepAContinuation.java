/*
 * Resumes TradingGate.isTradingAllowed: invokeSuspend saves the result, flags the label and calls
 * the method again with this continuation.
 */
package app.cache.flow;

// Continuation for TradingGate.isTradingAllowed.
public final class StepAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TradingGate owner;

    public StepAContinuation(TradingGate owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the resumed method it is being re-entered, not newly called.
        this.label |= Integer.MIN_VALUE;
        return owner.isTradingAllowed(this);
    }
}
