/*
 * Suspend function of three arguments that copies a ViewState with one Boolean field set to a
 * received boolean, returning at once without suspending. invoke unboxes the boolean, makes a
 * fresh instance that keeps the variant, stores the state and value, then runs invokeSuspend. The
 * five variants run identical code, so the result depends only on the state and the boolean.
 */
package app.widget.state;

import kotlin.Unit;

/** Copies the view state with its last flag set to the received boolean. */
public final class ToggleStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * Primitive copy of the received Boolean; it is boxed again with Boolean.valueOf when passed
     * to copy.
     */
    public boolean value;
    /**
     * Set by invoke together with value before invokeSuspend, where both are read.
     */
    public ViewState state$delegate;

    /**
     * Every instance built by invoke uses arity 3, matching the state, boolean and continuation it
     * receives.
     */
    public ToggleStateLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        ViewState viewState = (ViewState) obj;
        // A null second argument throws NullPointerException on unboxing, and a non-Boolean one
        // throws ClassCastException.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // Variants 0 to 3 are kept; any other, for example 9, becomes 4.
        switch (variant) {
            case 0: {
                ToggleStateLambda toggleStateLambda = new ToggleStateLambda(3, continuation, 0);
                toggleStateLambda.state$delegate = viewState;
                toggleStateLambda.value = booleanValue;
                return toggleStateLambda.invokeSuspend(Unit.a);
            }
            case 1: {
                ToggleStateLambda toggleStateLambda = new ToggleStateLambda(3, continuation, 1);
                toggleStateLambda.state$delegate = viewState;
                toggleStateLambda.value = booleanValue;
                return toggleStateLambda.invokeSuspend(Unit.a);
            }
            case 2: {
                ToggleStateLambda toggleStateLambda = new ToggleStateLambda(3, continuation, 2);
                toggleStateLambda.state$delegate = viewState;
                toggleStateLambda.value = booleanValue;
                return toggleStateLambda.invokeSuspend(Unit.a);
            }
            case 3: {
                ToggleStateLambda toggleStateLambda = new ToggleStateLambda(3, continuation, 3);
                toggleStateLambda.state$delegate = viewState;
                toggleStateLambda.value = booleanValue;
                return toggleStateLambda.invokeSuspend(Unit.a);
            }
            // The default branch catches every variant above 3 and pins the new instance to 4, so
            // invokeSuspend below always finds a matching case.
            default: {
                ToggleStateLambda toggleStateLambda = new ToggleStateLambda(3, continuation, 4);
                toggleStateLambda.state$delegate = viewState;
                toggleStateLambda.value = booleanValue;
                return toggleStateLambda.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ViewState viewState = this.state$delegate;
        switch (variant) {
            case 0: {
                // value is copied to a local before the failure check, which rethrows a failed
                // result before any copy is built.
                boolean value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Example: a received false gives a copy with Boolean.FALSE in the last field
                // argument, whatever it held before; the mask 196607 is the same in every branch.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, Boolean.valueOf(value), 196607);
            }
            case 1: {
                boolean value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, Boolean.valueOf(value), 196607);
            }
            case 2: {
                boolean value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, Boolean.valueOf(value), 196607);
            }
            case 3: {
                boolean value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, Boolean.valueOf(value), 196607);
            }
            // Variant 4 lands here; the body matches cases 0 to 3 word for word.
            default: {
                boolean value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, null, Boolean.valueOf(value), 196607);
            }
        }
    }
}
