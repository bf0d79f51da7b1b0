/*
 * Resume state for AccountRepositoryImpl.fetchAccounts, carrying a trading mode, two strings and a
 * flag across a suspension alongside the label and result.
 */
package account.repository;

import app.account5.TradingMode;

// Continuation of AccountRepositoryImpl.fetchAccounts.
public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TradingMode mode;
    public String firstText;
    public String secondText;
    public int label;
    public Object result;
    public boolean flag;
    public final AccountRepositoryImpl owner;

    public SecondStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters fetchAccounts with only this object, so the saved
        // fields carry the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccounts(this);
    }
}
