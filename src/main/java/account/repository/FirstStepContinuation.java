/*
 * Resume state for AccountRepositoryImpl.loadAccounts, carrying the trading mode, two strings, two
 * flags and an account across a suspension.
 */
package account.repository;

import app.account5.Account2;
import app.account5.TradingMode;

// Continuation of AccountRepositoryImpl.loadAccounts.
public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TradingMode mode;
    public String firstText;
    public String secondText;
    public int label;
    public Object result;
    public boolean firstFlag;
    public boolean flag;
    public Account2 account;
    public final AccountRepositoryImpl owner;

    public FirstStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters loadAccounts with false and this object, so the saved
        // fields, not the argument, carry the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAccounts(false, this);
    }
}
