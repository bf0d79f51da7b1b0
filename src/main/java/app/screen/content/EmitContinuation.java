/*
 * Suspension frame for emit on a DormantOption collector; it holds the resume result and label
 * between suspensions, and resuming calls emit again with this frame.
 */
package app.screen.content;

import app.screen.DormantOption;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final DormantOption collector;
    public Object result;

    public EmitContinuation(DormantOption dormantOption, Continuation continuation) {
        super(continuation);
        this.collector = dormantOption;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin continuation convention, setting the sign bit of label marks the frame
        // as resuming, so emit can go on from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
