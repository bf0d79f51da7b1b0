/*
 * Suspension frame for TradersRepository.loadLimits; resuming stores the result and calls
 * loadLimits again with this frame.
 */
package app.copiers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoPResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final TradersRepository this$0;

    public RepoPResume(TradersRepository tradersRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tradersRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Kotlin state machines read the sign bit of label as the resumed-frame mark.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLimits(0, this);
    }
}
