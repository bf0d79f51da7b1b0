/*
 * Suspend state reducer for CodeViewState with two variants. Kind 0 returns a copy with an empty
 * code. Any other kind returns a copy whose code has been passed through v_2.a0 with argument 1.
 * invoke takes the current state and a continuation, creates a fresh instance of the same kind
 * holding that state and runs it at once, so the reducer finishes without suspending.
 */
package app.pinreset;

import kotlin.coroutines.Continuation;
import functions.ComposableContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.text.v_2;
import results.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateStateLambda extends SuspendLambda implements ComposableContent {
    public final int kind;
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it; it stays null on the
     * template instances the view model builds.
     */
    public CodeViewState state;

    public UpdateStateLambda(int k, Continuation p1, int i) {
        // The view model passes 3 as k, matching the three parameters of invoke.
        super(k, p1);
        kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        // The first argument must be a CodeViewState, or the cast throws before any new instance
        // is built.
        CodeViewState state = (CodeViewState) p1;
        switch (i) {
            case 0:
                UpdateStateLambda pr1 = new UpdateStateLambda(3, (Continuation) p3, 0);
                pr1.state = state;
                return pr1.invokeSuspend(Unit.INSTANCE);
            default:
                UpdateStateLambda  pr2 = new UpdateStateLambda(3, (Continuation) p3, 1);
                pr2.state = state;
                return pr2.invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CodeViewState state;
        switch (kind) {
            case 0: {
                state = this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before the state is touched.
                ResultUtils.throwOnFailure(result);
                return CodeViewState.copy(state, "", false, false, 2);
            }
            default:{
                state = this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Reads currentCode, so the state held by this instance must be non-null.
                String sanitized = v_2.a0(1, (state.currentCode));
                return CodeViewState.copy(state, sanitized, false, false, 6);
            }
        }
    }
}
