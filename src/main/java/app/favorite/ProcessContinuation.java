/*
 * Holds FavoriteRepository.isFavorite's progress between suspensions. item, result and label are
 * its saved state. Resuming stores the result, sets label's top bit and calls isFavorite again
 * with this object.
 */
package app.favorite;

import featureflags.Identifiable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Identifiable item;
    public Object result;
    public int label;
    public final FavoriteRepository delegate;

    public ProcessContinuation(FavoriteRepository delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.isFavorite(null, this);
    }
}
