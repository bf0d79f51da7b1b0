/*
 * Suspend function of three arguments that turns a ViewState into a copy with one flag fixed,
 * without suspending. invoke builds a fresh instance for each call, stores the state in it and
 * runs invokeSuspend, so every call works on its own state field.
 */
package app.widget.state;

import kotlin.Unit;

/** Copies the view state with a flag set to true (variant 0) or false (any other variant). */
public final class SetFlagLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * Set by invoke just before invokeSuspend runs; an instance whose field was never set would
     * hand null to ViewState.copy.
     */
    public ViewState state$delegate;

    public SetFlagLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        ViewState viewState = (ViewState) obj;
        Unit unit = (Unit) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (variant) {
            case 0: {
                SetFlagLambda setFlagLambda = new SetFlagLambda(3, continuation, 0);
                setFlagLambda.state$delegate = viewState;
                return setFlagLambda.invokeSuspend(Unit.a);
            }
            default: {
                // Any variant other than 0, say 5, builds an instance with variant 1, which lands
                // in the false branch below.
                SetFlagLambda setFlagLambda = new SetFlagLambda(3, continuation, 1);
                setFlagLambda.state$delegate = viewState;
                return setFlagLambda.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ViewState viewState = this.state$delegate;
        switch (variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed result before the copy is made.
                kotlin.ResultKt.throwOnFailure(obj);
                // Both branches pass the same mask, 258047, and differ only in the flag value.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, true, null, null, null, null, 258047);
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, null, 258047);
            }
        }
    }
}
