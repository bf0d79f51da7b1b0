/*
 * Continuation for the static FeedbackTriggerViewModel.pass. The view model is passed explicitly
 * as the first argument, and a CabinetLimits slot is held that this class never reads.
 * invokeSuspend stores the resumed value, flags label, and re-enters pass with the view model,
 * null and itself.
 */
package app.feedback;

import app.trading.model.CabinetLimits;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuationP extends ContinuationImpl {
    public CabinetLimits L$0;
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public ProcessContinuationP(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells pass that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return FeedbackTriggerViewModel.pass(this.this$0, null, this);
    }
}
