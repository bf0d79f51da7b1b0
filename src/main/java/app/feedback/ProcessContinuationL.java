/*
 * Continuation for FeedbackTriggerViewModel.evaluateCooldown. It carries a Function1 slot and a
 * CabinetLimits slot that this class never reads. invokeSuspend stores the resumed value in
 * result, flags label, and calls evaluateCooldown with null, null and itself.
 */
package app.feedback;

import app.trading.model.CabinetLimits;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProcessContinuationL extends ContinuationImpl {
    public Function1 L$0;
    public CabinetLimits L$1;
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public ProcessContinuationL(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells evaluateCooldown that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateCooldown(null, null, this);
    }
}
