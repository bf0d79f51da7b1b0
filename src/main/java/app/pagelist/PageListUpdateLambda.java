/*
 * Produces an updated wallet view state from a state and a list of pages, as a three-argument
 * coroutine lambda. invoke casts its arguments, stores them in a fresh instance that keeps the
 * same caseIndex, and runs invokeSuspend on that instance at once, which returns a copy of the
 * state holding the list without suspending.
 */
package app.pagelist;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Two suspend lambdas sharing this class; caseIndex selects which list of the state is replaced.
public final class PageListUpdateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public WalletViewState state;
    public List pages;
    public final int caseIndex;

    public PageListUpdateLambda(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int caseIndex = this.caseIndex;
        WalletViewState state = (WalletViewState) o;
        List pages = (List) o1;
        Continuation completion = (Continuation) o2;
        switch (caseIndex) {
            case 0: {
                // A fresh instance per call keeps each call's state and pages apart; invoke never
                // writes the fields of this instance.
                PageListUpdateLambda lambda = new PageListUpdateLambda(3, completion, 0);
                lambda.state = state;
                lambda.pages = (List) pages;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PageListUpdateLambda lambda = new PageListUpdateLambda(3, completion, 1);
                lambda.state = state;
                lambda.pages = (List) pages;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (caseIndex) {
            case 0: {
                WalletViewState state = this.state;
                List pages = (List) this.pages;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if o is a failed Result; invoke passes Unit, so this step goes on
                // to the copy.
                ResultKt.throwOnFailure(o);
                // The pages list fills the second data slot, with 29 as the final argument; case 1
                // below fills the third slot and passes 27 instead.
                return WalletViewState.copy(state, null, pages, null, null, false, 29);
            }
            default: {
                WalletViewState state = this.state;
                List pages = (List) this.pages;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                return WalletViewState.copy(state, null, null, pages, null, false, 27);
            }
        }
    }
}
