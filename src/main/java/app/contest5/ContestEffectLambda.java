/*
 * Suspend body run for two contest intents, picked by index: index 0 sends
 * FromAccountLambda.INSTANCE as an effect on the view model, and any other index calls finish on
 * it. Each invoke ignores its first three arguments and builds a fresh lambda with the same index
 * and the continuation from the fourth. It then runs that body at once, returning Unit.
 */
package app.contest5;

import app.coroutine.ViewModel;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import r70.p_2;

public final class ContestEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements m_2 {
    public final int index;
    public final ContestViewModel viewModel;

    public ContestEffectLambda(ContestViewModel viewModel, kotlin.coroutines.Continuation continuation, int i) {
        // Arity 4 matches the four arguments that invoke accepts.
        super(4, continuation);
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        int index = this.index;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o4;
        switch (index) {
            case 0:
                // A new instance per call carries that call's continuation, leaving this instance
                // unchanged.
                return new ContestEffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ContestEffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                viewModel.sendEffect(FromAccountLambda.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                viewModel.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
