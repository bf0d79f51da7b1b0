/*
 * Suspend lambda with two behaviours chosen by mode, used as the transition handlers
 * NavigationViewModel attaches to its navigate-back and confirm-cancel flows. invoke receives two
 * ViewState values, the Unit payload and a continuation. It starts a fresh instance with the same
 * mode and owner. Mode 0 shows an OtpScreenContent through the owner's q(), its action an
 * ActionDispatcher bound to the owner. Any other mode sends CancelAction through e().
 */
package app.navigation6;

import app.cabinet.application.ActionDispatcher;
import app.otp.OtpScreenContent;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class RegistrationCancelFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements m_2 {
    public final int mode;
    public final NavigationViewModel owner;

    public RegistrationCancelFlow(NavigationViewModel navigationViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.mode = i;
        this.owner = navigationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.mode;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Unit unit = (Unit) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (i) {
            case 0:
                // A new instance per call gives each run its own continuation; the cast state and
                // payload values are not passed on.
                return new RegistrationCancelFlow(this.owner, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new RegistrationCancelFlow(this.owner, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        jd0.e_2 viewModel = this.owner;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // Rethrows if the lambda was resumed with a failure, before any UI is shown.
                kotlin.ResultKt.throwOnFailure(obj);
                ActionDispatcher action = new ActionDispatcher(25, viewModel);
                // Navigate-back does not cancel directly: it opens a confirmation whose dispatcher
                // acts on the same view model.
                viewModel.q(new OtpScreenContent(false, action, 1));
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Cancel is sent straight away, with no confirmation step.
                viewModel.e(CancelAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
