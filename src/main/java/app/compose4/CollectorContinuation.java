/*
 * Continuation for a suspended call to Attachment.emit: when resumed it stores the result, flags
 * label, and calls emit again with a null value and itself.
 */
package app.compose4;

import app.animation.Attachment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Attachment collector;

    public CollectorContinuation(Attachment collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
