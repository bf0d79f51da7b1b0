/*
 * Resumes a suspended AmountTripleCollector.emit call: invokeSuspend keeps the resumed value in
 * result and calls emit again, passing itself as the continuation.
 */
package app.zalmevik.ui;

import app.mellenix.sheet.AmountTripleCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AmountTripleCollector collector;

    public FlowCollectContinuation(AmountTripleCollector amountTripleCollector, Continuation continuation) {
        super(continuation);
        this.collector = amountTripleCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the
        // low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
