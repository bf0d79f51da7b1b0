/*
 * Suspend reducers over AccountsViewState, each returning a copy with changed filters. invoke
 * makes a fresh instance of the same variant, stores the incoming state on it and runs
 * invokeSuspend at once. invokeSuspend never suspends, so the result is always the new state.
 * Variant 0 clears the mode, 1 clears the platform, 2 clears both, and any other variant flips
 * showHidden.
 */
package accountfilter;

import continuation.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import lambdas.ComposableContent;

import results.ResultUtils;

import kotlin.Unit;

public final class ReduceSuspendLambda extends SuspendLambda implements ComposableContent {
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it, which is why it is not
     * final.
     */
    public AccountsViewState state;
    public final int variant;

    /**
     * The arity 3 given to SuspendLambda matches the three arguments invoke receives.
     */
    public ReduceSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        AccountsViewState accountsViewState = (AccountsViewState) obj;
        Unit unit = (Unit) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call keeps each reduction's state off the shared factory
                // object. The second argument is ignored.
                ReduceSuspendLambda reduceSuspendLambda = new ReduceSuspendLambda(3, continuation, 0);
                reduceSuspendLambda.state = accountsViewState;
                return reduceSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ReduceSuspendLambda reduceSuspendLambda2 = new ReduceSuspendLambda(3, continuation, 1);
                reduceSuspendLambda2.state = accountsViewState;
                return reduceSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ReduceSuspendLambda reduceSuspendLambda3 = new ReduceSuspendLambda(3, continuation, 2);
                reduceSuspendLambda3.state = accountsViewState;
                return reduceSuspendLambda3.invokeSuspend(Unit.INSTANCE);
            default:
                ReduceSuspendLambda reduceSuspendLambda4 = new ReduceSuspendLambda(3, continuation, 3);
                reduceSuspendLambda4.state = accountsViewState;
                return reduceSuspendLambda4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        AccountsViewState accountsViewState = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result, as Kotlin coroutines do, before any state is
        // read.
        ResultUtils.throwOnFailure(obj);
        switch (i) {
            case 0:
                // clears the mode filter
                return AccountsViewState.copy(accountsViewState, null, false, false, null, false, null, null, Filters.copy(accountsViewState.filters, null, null, null, false, 13), false, null, 895);
            case 1:
                // clears the platform filter
                return AccountsViewState.copy(accountsViewState, null, false, false, null, false, null, null, Filters.copy(accountsViewState.filters, null, null, null, false, 11), false, null, 895);
            case 2:
                // clears both mode and platform filters
                return AccountsViewState.copy(accountsViewState, null, false, false, null, false, null, null, Filters.copy(accountsViewState.filters, null, null, null, false, 9), false, null, 895);
            // Mask 7 keeps tab, mode and platform, and showHidden is replaced by its negation, so
            // true becomes false and false becomes true.
            default:
                Filters filters = accountsViewState.filters;
                return AccountsViewState.copy(accountsViewState, null, false, false, null, false, null, null, Filters.copy(filters, null, null, null, !filters.showHidden, 7), false, null, 895);
        }
    }
}
