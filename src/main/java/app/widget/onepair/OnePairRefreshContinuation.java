/*
 * Holds the suspended state of OnePairProvider.refresh. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls refresh again with null arguments and this object,
 * so that call gets its inputs back from these fields.
 */
package app.widget.onepair;

import android.content.Context;

import app.coroutines.Continuation;
import app.gateway.QuotesSessionState;
import app.intrinsics.CoroutineSingletons;
import app.store.StringSetStore;

public final class OnePairRefreshContinuation extends Continuation {
    public int label;
    public Context context;
    public Context appContext;
    public QuotesSessionState quotesState;
    public StringSetStore store;
    public Object result;
    public final OnePairProvider provider;

    public OnePairRefreshContinuation(OnePairProvider onePairProvider, Continuation continuation) {
        super(continuation);
        this.provider = onePairProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.provider.refresh(null, null, this);
    }
}
