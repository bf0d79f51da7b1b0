/*
 * Continuation for WidgetUpdateCollector.handleSnapshot: flag and first keep values saved across a
 * suspension, label holds the step to resume from, and result receives the resumed value.
 */
package app.belvara;

import app.sync.WidgetUpdateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public boolean flag;
    public Object first;
    public final WidgetUpdateCollector owner;
    public int label;
    public Object result;

    public CollectContinuation(WidgetUpdateCollector widgetUpdateCollector, Continuation continuation) {
        super(continuation);
        this.owner = widgetUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entry leaves its low bits holding the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleSnapshot(false, this);
    }
}
