/*
 * Suspension frame for MappingCollector.emit: on resume it stores the incoming value in result,
 * sets the top bit of state while keeping its lower bits, and calls emit again with a null value
 * and itself.
 */
package app.auth.remote;

import app.belvara.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final MappingCollector source;
    public int state;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
