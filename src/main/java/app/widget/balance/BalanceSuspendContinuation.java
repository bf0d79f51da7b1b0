/*
 * Holds the suspended state of SelreLinWidget.d between resumptions. invokeSuspend keeps the value
 * it is resumed with in result and sets the top bit of label. It then calls d again with null for
 * its first two arguments and this continuation as the third.
 */
package app.widget.balance;

import android.content.Context;

import app.gateway.QuotesSessionState;

import app.store.StringSetStore;

public final class BalanceSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Context context;
    public Context fallbackContext;
    public QuotesSessionState stateHolder;
    public StringSetStore paramsHolder;
    public Object result;
    public final SelreLinWidget owner;

    public BalanceSuspendContinuation(SelreLinWidget owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.d(null, null, this);
    }
}
