package app.auth.pincode;

import app.coroutine.state.e0_2;

import kotlin.Unit;

/**
 * One class serves three intents, as wired in PinViewModel: type 0 deleteDigit, 1 resetPin, 2
 * confirmLogout.
 */
public final class ResetPinSuspendLambda extends x70.i_2 implements e80.m_2 {

    public final int type;
    public final PinViewModel viewModel;

    @Override
    public final Object invoke(Object state, Object newState, Object unit, Object continuation) {
        v70.a_2 completion = (v70.a_2) continuation;
        switch (this.type) {
            case 0:
                // Each call builds a fresh instance with the same type, so every run starts with
                // its own state.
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
        Object suspended = w70.a_2.COROUTINE_SUSPENDED;
        switch (this.type) {
            case 0:
                r70.p_2.a(result);
                e0_2.u(viewModel.a, null, null, new EmitFlagLambda(viewModel, null, 0), 3);
                return Unit.a;
            case 1:
                r70.p_2.a(result);
                viewModel.q(PinScreenKt.pinFieldStyle);
                return Unit.a;
            default:
                r70.p_2.a(result);
                // The session reset comes before the ResetSession event, the same order as the
                // zero-attempts path in ErrorHandler.
                viewModel.component.reset();
                viewModel.e(ResetResult.ResetSession);
        }
        return Unit.a;
    }

    public ResetPinSuspendLambda(PinViewModel pinViewModel, v70.a_2 continuation, int type) {

        // Arity 4 matches the four-argument invoke.
        super(4, continuation);
        this.type = type;
        this.viewModel = pinViewModel;
    }
}
