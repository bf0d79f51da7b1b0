/*
 * Continuation object for FeedbackTriggerViewModel.saveLastShown. When the coroutine resumes,
 * invokeSuspend records the resumed value in result, flags label, and calls saveLastShown again
 * with null and this object, returning its answer unchanged.
 */
package app.feedback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationT extends ContinuationImpl {
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public CollectContinuationT(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells saveLastShown that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveLastShown(null, this);
    }
}
