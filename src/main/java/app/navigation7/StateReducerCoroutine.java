/*
 * Pure state reducers for three intents of the two-factor setup flow, chosen by variant. invoke
 * copies the template into a fresh instance that holds the current TwoFactorContent and the
 * continuation, then runs invokeSuspend at once, so nothing suspends. Variant 0 (closeQr) returns
 * a copy whatever the step. Variant 1 (navigateBack) steps Key back to Application, and variant 2
 * (next) steps Application forward to Key.
 */
package app.navigation7;

import kotlin.Unit;

public final class StateReducerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {

    public TwoFactorContent state;
    public final int variant;

    public StateReducerCoroutine(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The second argument is ignored; only the state and the continuation are read.
        TwoFactorContent state = (TwoFactorContent) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (variant) {
            case 0:
                StateReducerCoroutine stateReducer = new StateReducerCoroutine(3, continuation, 0);
                stateReducer.state = state;
                return stateReducer.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateReducerCoroutine stateReducer2 = new StateReducerCoroutine(3, continuation, 1);
                stateReducer2.state = state;
                return stateReducer2.invokeSuspend(Unit.INSTANCE);
            default:
                StateReducerCoroutine stateReducer3 = new StateReducerCoroutine(3, continuation, 2);
                stateReducer3.state = state;
                return stateReducer3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                TwoFactorContent state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The copy is built with false, a null step argument and mask 23, whatever the
                // current step.
                return TwoFactorContent.copy(state, null, false, null, 23);
            case 1:
                TwoFactorContent state2 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Example: step Key yields a copy carrying Application; a state already on
                // Application is returned as the same instance, with no copy made.
                return state2.step == NavTarget.Key ? TwoFactorContent.copy(state2, null, false, NavTarget.Application, 15) : state2;
            default:
                TwoFactorContent state3 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Mirror of variant 1: Application yields a copy carrying Key, while Key returns
                // the input itself, so repeated next intents stay on Key.
                return state3.step == NavTarget.Application ? TwoFactorContent.copy(state3, null, false, NavTarget.Key, 15) : state3;
        }
    }
}
