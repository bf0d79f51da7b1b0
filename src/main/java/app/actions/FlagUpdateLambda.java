/*
 * Turns a view state and a boolean into an updated copy of that state. invoke builds a fresh
 * instance of arity 3, stores both inputs in its fields, and runs invokeSuspend at once. Mode 0
 * writes the flag into one copy slot, while mode 1 puts false there and the flag into a later
 * slot.
 */
package app.actions;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagUpdateLambda extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int mode;
    /**
     * Set by invoke before invokeSuspend reads it; an instance whose fields were never set copies
     * a null state.
     */
    public ViewState state;
    public boolean enabled;

    public FlagUpdateLambda(int size, Continuation continuation, int mode) {
        this.mode = mode;
        super(size, continuation);
    }

    @Override
    public final Object invoke(Object state, Object enabled, Object continuationObj) {
        int mode = this.mode;
        ViewState viewState = (ViewState) state;
        boolean flag = (Boolean) enabled;
        Continuation continuation = (Continuation) continuationObj;
        if (mode == 0) {
            // Each call gets its own instance, so concurrent calls never share the state and
            // enabled fields.
            FlagUpdateLambda function = new FlagUpdateLambda(3, continuation, 0);
            function.state = viewState;
            function.enabled = flag;
            return function.invokeSuspend(Unit.INSTANCE);
        } else {
            FlagUpdateLambda function = new FlagUpdateLambda(3, continuation, 1);
            function.state = viewState;
            function.enabled = flag;
            return function.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object untypedSuspendObj) {
        int mode = this.mode;
        if (mode == 0) {
            ViewState state = this.state;
            boolean enabled = this.enabled;
            CoroutineSingletons suspendObj = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(untypedSuspendObj);
            // The masks 239 and 127 are passed as they stand; only the slots given explicit values
            // differ between modes.
            return ViewState.copy(state, null, null, null, enabled, null, null, false, 239);
        } else {
            ViewState state = this.state;
            boolean enabled = this.enabled;
            CoroutineSingletons suspendObj = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(untypedSuspendObj);
            return ViewState.copy(state, null, null, null, false, null, null, enabled, 127);
        }
    }
}
