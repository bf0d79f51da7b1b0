/*
 * Suspend reducer that takes the current ViewState and a Unit and returns a copy built with
 * ViewState.copy$default. Stage 0 passes true in the eighth value slot, and any other stage passes
 * false. invoke creates a new instance for each call, stores the incoming state in it and runs its
 * body with Unit. The copy is therefore returned directly and never after a suspension.
 */
package app.profile.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateUpdateLambda extends SuspendLambda implements Function3<ViewState, Unit, Continuation<? super ViewState>, Object> {
    /**
     * Base state for the copy, set by invoke on the fresh instance.
     */
    public ViewState state;
    // Selects which of the two state updates this instance runs
    public final int stage;

    /**
     * Arity is a constructor argument here, but invoke always passes 3, the count of type
     * arguments of Function3.
     */
    public StateUpdateLambda(int arity, Continuation continuation, int stage) {
        super(arity, continuation);
        this.stage = stage;
    }

    @Override
    public final Object invoke(ViewState viewState, Unit unit, Continuation<? super ViewState> continuation) {
        // Stage 0 picks the true branch; any other value, such as 1, picks the false branch.
        switch (this.stage) {
            case 0:
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(3, continuation, 0);
                stateUpdateLambda.state = viewState;
                // Unit as the resume value lets throwOnFailure pass, so the new ViewState comes
                // back as this call's result.
                return stateUpdateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(3, continuation, 1);
                stateUpdateLambda2.state = viewState;
                return stateUpdateLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.stage) {
            case 0:
                ViewState viewState = this.state;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Both branches share every other argument and the mask 1791, so the two results
                // can differ only through the boolean in the eighth slot.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, true, null, false, 1791);
            default:
                ViewState viewState2 = this.state;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return ViewState.copy$default(viewState2, null, null, null, null, null, null, null, false, null, false, 1791);
        }
    }
}
