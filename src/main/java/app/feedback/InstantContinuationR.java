/*
 * Continuation for FeedbackTriggerViewModel.scheduleCheck. Besides result and label, it carries
 * slots typed Instant, two longs, Function1 and CabinetLimits that this class itself never reads.
 * invokeSuspend stores the resumed value, flags label, and calls scheduleCheck with null, 0L,
 * null, null and itself.
 */
package app.feedback;

import app.trading.model.CabinetLimits;
import java.time.Instant;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class InstantContinuationR extends ContinuationImpl {
    public Instant L$0;
    public long J$0;
    public long J$1;
    public Function1 L$1;
    public CabinetLimits L$2;
    public Object result;
    public final FeedbackTriggerViewModel this$0;
    public int label;

    public InstantContinuationR(FeedbackTriggerViewModel feedbackTriggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedbackTriggerViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells scheduleCheck that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.scheduleCheck(null, 0L, null, null, this);
    }
}
