/*
 * Suspend lambda with two actions, chosen by branch, each run against the TraderViewState it
 * receives. invoke copies store and branch into a fresh instance, stores the state in it and runs
 * invokeSuspend at once with Unit. Branch 0 launches the loader that DefaultDispatchers.select
 * picks for the state's selectedCategory. Branch 1 sends a FilterIntent for that category to the
 * store. Neither path suspends; both return Unit.
 */
package app.filters.ui;

import app.collections.base.DefaultDispatchers;

import app.loading.ListLoader;

import app.ui2.ActionSender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class FilterEffectContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * Filled in by invoke on the new instance just before invokeSuspend reads selectedCategory
     * from it.
     */
    public TraderViewState state;
    public final int branch;
    public final TraderFeatureModel store;

    public FilterEffectContinuation(TraderFeatureModel store, Continuation continuation, int branch) {
        super(4, continuation);
        this.branch = branch;
        this.store = store;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        TraderViewState viewState = (TraderViewState) p1;
        switch (branch) {
            case 0: {
                FilterEffectContinuation continuation = new FilterEffectContinuation(store, (Continuation) p4, 0);
                continuation.state = viewState;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any branch value other than 0 creates a branch-1 instance.
                FilterEffectContinuation continuation = new FilterEffectContinuation(store, (Continuation) p4, 1);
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
                // throwOnFailure rethrows a failed result, so the launch happens only on a normal
                // resume.
                ResultKt.throwOnFailure(result);
                ActionSender.launch((ListLoader) DefaultDispatchers.select(store.dependencies.loader, state.selectedCategory), null, 3);
                return Unit.INSTANCE;
            }
            default: {
                TraderViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The intent carries only the category; the rest of the state is not forwarded.
                store.send(new FilterIntent(state.selectedCategory));
                return Unit.INSTANCE;
            }
        }
    }
}
