/*
 * Holds FavoriteEmitter.emit's progress between suspensions in result and label. Resuming
 * re-enters emit with this object.
 */
package app.favorite;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteEmitter flow;

    public EmitContinuation(FavoriteEmitter flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells emit it is resuming this continuation rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
