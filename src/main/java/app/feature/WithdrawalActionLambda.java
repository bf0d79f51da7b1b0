/*
 * Four-argument suspend lambda that turns a withdrawal-screen event into one FeatureStore call
 * chosen by mode. invoke ignores its first three arguments, uses only the continuation, and runs a
 * fresh instance with the same mode and store. Mode 0 refreshes the store. Modes 1 and 2 send
 * BarCompanion and AccountRowLambda as actions. Any other mode sends SupportMenuItem straight to
 * accountSource. Each path returns Unit without suspending.
 */
package app.feature;

import app.menu.SupportMenuItem;

import kotlin.Unit;

public final class WithdrawalActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4
{
    public final int mode;
    public final FeatureStore store;
    
    public WithdrawalActionLambda(final int mode, final FeatureStore store, final kotlin.coroutines.Continuation completion) {
        this.mode = mode;
        this.store = store;
        super(4, completion);
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        final int mode = this.mode;
        // The fourth argument must be a Continuation; the other three arguments are never read.
        final kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)p4;
        switch (mode) {
            case 0:
                return new WithdrawalActionLambda(0, this.store, completion).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new WithdrawalActionLambda(1, this.store, completion).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new WithdrawalActionLambda(2, this.store, completion).invokeSuspend(Unit.INSTANCE);
            // Any mode outside 0 to 2, negative ones included, becomes mode 3. For example, mode 7
            // creates an instance with mode 3, which sends the support item.
            default:
                return new WithdrawalActionLambda(3, this.store, completion).invokeSuspend(Unit.INSTANCE);
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final FeatureStore store = this.store;
        switch (mode) {
            case 0: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if o holds a failed Result; invoke passes Unit, so execution continues.
                kotlin.ResultKt.throwOnFailure(o);
                store.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                // Modes 1 and 2 both go through sendAction and differ only in the singleton they
                // send.
                store.sendAction(BarCompanion.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                store.sendAction(AccountRowLambda.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                // Unlike modes 1 and 2, this path skips sendAction and writes to accountSource
                // directly.
                store.accountSource.send(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
