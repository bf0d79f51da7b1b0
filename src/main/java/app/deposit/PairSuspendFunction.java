/*
 * A two-argument suspend lambda that looks up a deposit card by method name within a
 * DepositMethods. invoke builds a fresh instance carrying mode and both arguments, then runs
 * invokeSuspend straight away. Neither branch suspends, so the result returns directly. Mode 0
 * takes (DepositMethods, Deposit) and yields a Pair. Mode 1 takes the same two types in reverse
 * order and yields only the found card's name.
 */
package app.deposit;

import app.crypto.CryptoNetworkItemsKt;
import app.network.model.Deposit;
import app.network.model.DepositMethods;

import kotlin.Pair;
import kotlin.Unit;

public final class PairSuspendFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public DepositMethods filter;
    public final int mode;
    public Deposit item;

    public PairSuspendFunction(int arity, kotlin.coroutines.Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                DepositMethods filter = this.filter;
                Deposit item = this.item;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result carries a failure, before any lookup takes place.
                kotlin.ResultKt.throwOnFailure(result);
                // A null filter gives Pair(null, null) without touching item. A non-null filter
                // dereferences item.method, so item must be non-null whenever filter is.
                return new Pair(filter, filter != null ? CryptoNetworkItemsKt.findCardByName(filter, item.method) : null);
            }
            default: {
                Deposit item = this.item;
                DepositMethods filter = this.filter;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Object name = null;
                // Either value may be null here. If either is null, or no card matches
                // item.method, name stays null.
                if (item != null && filter != null) {
                    Deposit card = CryptoNetworkItemsKt.findCardByName(filter, item.method);
                    if (card != null) {
                        name = card.name;
                    }
                }
                return name;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        switch (this.mode) {
            case 0: {
                DepositMethods filter = (DepositMethods) first;
                Deposit item = (Deposit) second;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // Arity 3 counts the two inputs plus the continuation.
                PairSuspendFunction function = new PairSuspendFunction(3, continuation, 0);
                function.filter = filter;
                function.item = item;
                return function.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Mode 1 reads the Deposit first and the DepositMethods second, the reverse of
                // mode 0.
                Deposit item = (Deposit) first;
                DepositMethods filter = (DepositMethods) second;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                PairSuspendFunction function = new PairSuspendFunction(3, continuation, 1);
                function.item = item;
                function.filter = filter;
                return function.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
