/*
 * Runs the suspend effect for three PIN intents, with the branch selected by type. Type 0 launches
 * EmitFlagLambda through e0_2.u on the view model's a, type 1 passes pinFieldStyle to q, and any
 * other type resets the component and emits ResetSession. invoke ignores its state arguments and
 * builds a fresh instance bound to the given continuation before calling invokeSuspend.
 * invokeSuspend always returns Unit.
 */
package app.auth.pincode;

import app.coroutine.state.e0_2;

import kotlin.Unit;

public final class ResetPinSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {

    public final int type;
    public final PinViewModel viewModel;

    @Override
    public final Object invoke(Object state, Object newState, Object unit, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (this.type) {
            case 0:
                // A new instance is needed so that each call carries its own completion
                // continuation.
                ResetPinSuspendLambda lambda = new ResetPinSuspendLambda(this.viewModel, completion, 0);
                return lambda.invokeSuspend(Unit.a);
            case 1:
                lambda = new ResetPinSuspendLambda(this.viewModel, completion, 1);
                return lambda.invokeSuspend(Unit.a);
            default:
                lambda = new ResetPinSuspendLambda(this.viewModel, completion, 2);
                return lambda.invokeSuspend(Unit.a);
        }

    }

    @Override
    public final Object invokeSuspend(Object result) {
        PinViewModel viewModel = this.viewModel;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.type) {
            case 0:
                // throwOnFailure rethrows a failed Result before any work is done.
                kotlin.ResultKt.throwOnFailure(result);
                e0_2.u(viewModel.a, null, null, new EmitFlagLambda(viewModel, null, 0), 3);
                return Unit.a;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                viewModel.q(PinScreenKt.pinFieldStyle);
                return Unit.a;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                viewModel.component.reset();
                viewModel.e(ResetResult.ResetSession);
        }
        return Unit.a;
    }

    public ResetPinSuspendLambda(PinViewModel pinViewModel, kotlin.coroutines.Continuation continuation, int type) {

        // Arity 4 matches Function4: three intent-side arguments plus the continuation.
        super(4, continuation);
        this.type = type;
        this.viewModel = pinViewModel;
    }
}
