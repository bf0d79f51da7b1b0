/*
 * Continuation for FeedbackTriggerViewModel.maybeEmitTrigger. It carries two long slots and a
 * Function1 slot that this class never reads. invokeSuspend stores the resumed value in result,
 * flags label, and calls maybeEmitTrigger with null, null, 0L, null, null and itself.
 */
package app.feedback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class TimedContinuationQ extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Function1 L$0;
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public TimedContinuationQ(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells maybeEmitTrigger that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.maybeEmitTrigger(null, null, 0L, null, null, this);
    }
}
