/*
 * Four-argument suspend lambda used as a handler body by RegistrationViewModel, where stage picks
 * the action. Stage 0, used for navigateBack, dispatches the continue intent. Any other stage,
 * used for updateForm, calls refreshState. Neither branch suspends, so each call finishes at once
 * with Unit.
 */
package app.registration3;

import app.intents.ContinueIntent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class RegistrationSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int stage;
    public final RegistrationViewModel viewModel;

    public RegistrationSuspendLambda(RegistrationViewModel viewModel, Continuation continuation, int stage) {
        super(4, continuation);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Object unit;
        switch (this.stage) {
            case 0:
                // The first three arguments are ignored. A fresh instance bound to the fourth
                // argument as its continuation runs right away, so this instance's state is never
                // reused.
                unit = new RegistrationSuspendLambda(this.viewModel, (Continuation) p4, 0).invokeSuspend(Unit.INSTANCE);
                break;

            default:
                unit = new RegistrationSuspendLambda(this.viewModel, (Continuation) p4, 1).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Unit unit;
        switch (this.stage) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure, before any action is taken.
                ResultKt.throwOnFailure(p0);
                this.viewModel.dispatch(ContinueIntent.INSTANCE);
                unit = Unit.INSTANCE;
                break;

            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                this.viewModel.refreshState();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
