/*
 * Suspend lambda that reports a Throwable to the user as a snackbar through
 * SettingsViewModel.showSnackbar. The message text comes from ErrorStateMapper.getErrorMessage.
 * Stage 0 shows every error it gets. Any other stage first drops OnboardingAccessRestriction and
 * DomainEntity errors. As with the effect lambda, invoke makes a new instance holding the error
 * and runs its body at once with Unit, and both ViewState arguments are ignored.
 */
package app.profile.settings;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.core.domain.entity.DomainEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ErrorEmitLambda extends SuspendLambda implements Function4<ViewState, ViewState, Throwable, Continuation<? super Unit>, Object> {
    /**
     * Set by invoke on the fresh instance and read only inside invokeSuspend.
     */
    public Throwable error;
    public final SettingsViewModel emitter;
    // Selects which of the two error handlers this instance runs
    public final int stage;

    public ErrorEmitLambda(SettingsViewModel emitter, Continuation continuation, int stage) {
        super(4, continuation);
        this.stage = stage;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(ViewState viewState, ViewState viewState2, Throwable th, Continuation<? super Unit> continuation) {
        // Stage 0 selects the unfiltered handler; every other value selects the filtered one.
        switch (this.stage) {
            case 0:
                ErrorEmitLambda errorEmitLambda = new ErrorEmitLambda(this.emitter, continuation, 0);
                errorEmitLambda.error = th;
                return errorEmitLambda.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorEmitLambda errorEmitLambda2 = new ErrorEmitLambda(this.emitter, continuation, 1);
                errorEmitLambda2.error = th;
                return errorEmitLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.stage) {
            case 0:
                Throwable th = this.error;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Only the message is derived from the error; the remaining constructor arguments
                // are fixed.
                this.emitter.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(th), null, null, 54));
                return Unit.INSTANCE;
            // Example: an OnboardingAccessRestriction reaching this branch returns Unit with no
            // snackbar, while the same error at stage 0 is shown.
            default:
                Throwable th2 = this.error;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Onboarding restrictions and domain errors are not shown as a snackbar
                if (!(th2 instanceof ApiError.OnboardingAccessRestriction) && !(th2 instanceof DomainEntity)) {
                    this.emitter.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(th2), null, null, 54));
                }
                return Unit.INSTANCE;
        }
    }
}
