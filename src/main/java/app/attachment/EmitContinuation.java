/*
 * Resumes a suspended SwitchingCollector.emit call: it stores the result, flags the label and
 * calls emit again with itself.
 */
package app.attachment;

import app.profile.settings.SwitchingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public EmitContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention that tells the re-entered suspend
        // function it is being resumed rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
