/*
 * Resumes a suspended collector emit. On resumption it stores the result, sets the top bit of
 * label so emit can tell a resumption from a fresh call, and calls emit again with itself as the
 * continuation.
 */
package app.flow6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.screen.ScreenCollector;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScreenCollector collector;

    public ResultContinuation(ScreenCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
