/*
 * Suspend lambda with five state updates, chosen by branch, each producing a new TraderViewState
 * from the one it is given. invoke builds a fresh instance with arity 3, stores the incoming state
 * and runs invokeSuspend immediately; every branch returns the result of TraderViewState.copy
 * without suspending. Branches 0 and 1 differ only in the eighth copy argument (true versus
 * false), and branches 3 and 4 only in the seventh. Branch 2 alone supplies
 * FilterDefaults.loadState as the second argument.
 */
package app.filters.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateUpdateContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Filled in by invoke right after construction and read once by invokeSuspend.
     */
    public TraderViewState state;
    public final int branch;

    public StateUpdateContinuation(int arity, Continuation continuation, int branch) {
        super(arity, continuation);
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TraderViewState viewState = (TraderViewState) p1;
        switch (branch) {
            case 0: {
                StateUpdateContinuation continuation = new StateUpdateContinuation(3, (Continuation) p3, 0);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateUpdateContinuation continuation = new StateUpdateContinuation(3, (Continuation) p3, 1);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateUpdateContinuation continuation = new StateUpdateContinuation(3, (Continuation) p3, 2);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                StateUpdateContinuation continuation = new StateUpdateContinuation(3, (Continuation) p3, 3);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any branch value above 3 creates a branch-4 instance, so the default in
                // invokeSuspend behaves as branch 4.
                StateUpdateContinuation continuation = new StateUpdateContinuation(3, (Continuation) p3, 4);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (branch) {
            case 0: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed result before any copy is made.
                ResultKt.throwOnFailure(result);
                // The last argument is passed straight to copy. Branches 0 and 1 use 3839, and
                // branches 3 and 4 use 3967.
                return TraderViewState.copy(state, null, null, null, null, null, null, false, true, null, false, false, 3839);
            }
            case 1: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return TraderViewState.copy(state, null, null, null, null, null, null, false, false, null, false, false, 3839);
            }
            case 2: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // This is the one branch with a non-null second argument, and its final value 3837
                // is 2 less than the 3839 of branches 0 and 1.
                return TraderViewState.copy(state, null, FilterDefaults.loadState, null, null, null, null, false, false, null, false, false, 3837);
            }
            case 3: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return TraderViewState.copy(state, null, null, null, null, null, null, true, false, null, false, false, 3967);
            }
            default: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return TraderViewState.copy(state, null, null, null, null, null, null, false, false, null, false, false, 3967);
            }
        }
    }
}
