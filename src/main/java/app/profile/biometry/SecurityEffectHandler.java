/*
 * Runs the side effects of three Security screen transitions, chosen by mode: 0 closes the screen
 * through finish, 1 sends the CardStatus event, and any other value shows a snackbar saying
 * biometry was disabled. SecurityViewModel builds one instance per transition with a null
 * continuation. Each time the state machine fires one, invoke makes a fresh copy bound to the
 * supplied continuation and runs it at once.
 */
package app.profile.biometry;

import app.feedback2.SnackbarContent;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SecurityEffectHandler extends SuspendLambda implements m_2 {
    public final int mode;
    public final SecurityViewModel viewModel;

    public SecurityEffectHandler(SecurityViewModel viewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the fourth argument, the continuation, is used; every mode ignores the first three
        // transition arguments.
        Continuation continuation = (Continuation) obj4;
        switch (this.mode) {
            case 0:
                return new SecurityEffectHandler(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SecurityEffectHandler(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new SecurityEffectHandler(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure. No branch suspends, so each returns
                // Unit directly rather than the suspended marker.
                ResultKt.throwOnFailure(result);
                this.viewModel.finish();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.viewModel.sendEvent(CardStatus.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The snackbar text comes from the profile_biometryDisabled string resource.
                SnackbarContent snackbarContent = new SnackbarContent(StatusFilters.singleFilter(R.string.profile_biometryDisabled), null, null, 62);
                this.viewModel.showSnackbar(snackbarContent);
                return Unit.INSTANCE;
        }
    }
}
