/*
 * Suspension frame for BufferedCollector.emit, whose public fields keep index, label, result and
 * collector state across a suspension. invokeSuspend resumes by storing the result, setting the
 * top bit of label and calling emit again with this frame.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.BaseContinuation;
import app.flowcore.BufferedCollector;
import kotlinx.coroutines.flow.FlowCollector;

public final class BufferedCollectContinuation extends BaseContinuation {
    public int index;
    public int label;
    public Object result;
    public final BufferedCollector emitter;
    public FlowCollector value;

    public BufferedCollectContinuation(BufferedCollector bufferedCollector, Continuation continuation) {
        super(continuation);
        this.emitter = bufferedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
