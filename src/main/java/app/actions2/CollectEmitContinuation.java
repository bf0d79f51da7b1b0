/*
 * Resumption frame for EventMappingCollector.emit. invokeSuspend stores the delivered result, sets
 * the top bit of label, and calls emit again with null and this object, which carries result and
 * label across the call.
 */
package app.actions2;

import app.flow.transform.EventMappingCollector;

public final class CollectEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EventMappingCollector collector;

    public CollectEmitContinuation(EventMappingCollector eventMappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = eventMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
