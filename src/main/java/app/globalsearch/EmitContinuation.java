/*
 * Continuation for a suspending emit on MappingCollector. invokeSuspend stores the resumed result,
 * sets the top bit of label, and calls emit again with a null value and this continuation so that
 * emit can carry on.
 */
package app.globalsearch;

import app.belvara.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
