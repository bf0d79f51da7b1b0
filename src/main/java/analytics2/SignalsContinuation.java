/*
 * Keeps the cache, category, item list and index that loadAnalytics saved before suspending, along
 * with the label and resumed result. invokeSuspend stores the result, sets label's sign bit and
 * re-enters loadAnalytics with null and zero arguments and this object as continuation.
 */
package analytics2;

import app.analytics.AnalyticsCache;
import app.analytics3.InstrumentCategory;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link AnalyticsRepository#loadAnalytics}.
 */
public final class SignalsContinuation extends ContinuationImpl {

    public int label;
    public AnalyticsCache savedCache;
    public InstrumentCategory savedCategory;
    public List savedItems;
    public int savedIndex;
    public Object result;
    public final AnalyticsRepository owner;

    public SignalsContinuation(AnalyticsRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAnalytics(null, 0, null, this);
    }
}
