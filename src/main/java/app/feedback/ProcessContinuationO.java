/*
 * Continuation for the static FeedbackTriggerViewModel.shouldSelect. The view model is passed as
 * its first argument, along with a CabinetLimits slot this class never reads. invokeSuspend stores
 * the resumed value, flags label, and re-enters shouldSelect with the view model, null and itself.
 */
package app.feedback;

import app.trading.model.CabinetLimits;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuationO extends ContinuationImpl {
    public CabinetLimits L$0;
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public ProcessContinuationO(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells shouldSelect that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return FeedbackTriggerViewModel.shouldSelect(this.this$0, null, this);
    }
}
