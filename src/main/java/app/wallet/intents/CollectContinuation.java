/*
 * Resumes a suspended TransformingCollector.emit call. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and then calls emit again with a null value, passing this object as
 * the continuation; that object carries both result and label.
 */
package app.wallet.intents;

import collectors.TransformingCollector;

import coroutines.SuspendContinuation;

import suspendimpl.ContinuationBlock;

public final class CollectContinuation extends ContinuationBlock {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public CollectContinuation(TransformingCollector collector, SuspendContinuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
