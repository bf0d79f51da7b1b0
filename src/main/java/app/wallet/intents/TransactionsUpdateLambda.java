/*
 * Turns a new list into a state update. Given the current WalletViewState and a list, it returns a
 * copy of the state that holds the list. invoke stores both arguments on a fresh instance with the
 * same index and runs invokeSuspend at once, always passing Unit.INSTANCE as the result. The view
 * model uses index 0 for cached transaction pages and index 1 for the accounts flow.
 */
package app.wallet.intents;

import coroutines.SuspendContinuation;

import functions.Func3;

import java.util.List;

import kotlin.Unit;

import results.ResultChecks;

import suspendimpl.SuspendBlock;

import suspension.SuspendMarker;

public final class TransactionsUpdateLambda extends SuspendBlock implements Func3 {
    /**
     * invoke sets these fields just before invokeSuspend reads them; the template instances that
     * the view model registers leave them null.
     */
    public WalletViewState state;
    public List items;
    public final int index;

    public TransactionsUpdateLambda(int arity, SuspendContinuation continuation, int index) {
        this.index = index;
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object stateArg, Object itemsArg, Object continuationArg) {
        int index = this.index;
        WalletViewState state = (WalletViewState) stateArg;
        List list = (List) itemsArg;
        SuspendContinuation continuation = (SuspendContinuation) continuationArg;
        switch (index) {
            case 0:
                {
                    TransactionsUpdateLambda lambda = new TransactionsUpdateLambda(3, continuation, 0);
                    lambda.state = state;
                    lambda.items = (List) list;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    TransactionsUpdateLambda lambda = new TransactionsUpdateLambda(3, continuation, 1);
                    lambda.state = state;
                    lambda.items = (List) list;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (index) {
            case 0:
                {
                    WalletViewState state = this.state;
                    List items = (List) this.items;
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // The list goes into the third copy argument here and into the sixth in the
                    // other branch. Both branches pass false for the second and seventh arguments
                    // and null for the rest, with a final integer of 507 here versus 479.
                    return WalletViewState.copy(state, null, false, items, null, null, null, false, null, null, 507);
                }
            default:
                {
                    WalletViewState state = this.state;
                    List items = (List) this.items;
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    return WalletViewState.copy(state, null, false, null, null, null, items, false, null, null, 479);
                }
        }
    }
}
