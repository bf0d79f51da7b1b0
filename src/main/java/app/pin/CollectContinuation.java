/*
 * Continuation used when TrailingSkipCollector.emit suspends; resuming it stores the result and
 * re-enters emit with this same object.
 */
package app.pin;

import app.transfer.ui.TrailingSkipCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final TrailingSkipCollector flow;

    public CollectContinuation(TrailingSkipCollector trailingSkipCollector, Continuation continuation) {
        super(continuation);
        this.flow = trailingSkipCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of the label lets emit tell that it is being resumed with this
        // continuation rather than called fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
