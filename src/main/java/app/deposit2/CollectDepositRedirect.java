/*
 * Resume state for a suspending emit on the captured MappingCollector.
 */
package app.deposit2;

import app.calendar.MappingCollector;

/**
 * Continuation state for a suspending emit of the captured collector.
 */
public final class CollectDepositRedirect extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final MappingCollector collector;

    public CollectDepositRedirect(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {

        super(continuation);
        collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit of label marks a resume, so emit reuses this continuation instead
        // of wrapping a new one.
        this.label |= 0x80000000;

        return this.collector.emit(null, this);
    }
}
