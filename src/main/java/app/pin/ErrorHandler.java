/*
 * Error callback that PinPresenter binds to two auth actions: given the current PinViewState and a
 * Throwable, it shows a snackbar overlay and returns Unit. The constructor's kind picks the
 * action: 0 for the recovery PIN call, any other value for the Google sign-in call.
 */
package app.pin;

import app.auth4.AuthViewModel;
import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler implements Function2 {
    public final int kind;
    public final PinPresenter presenter;

    public ErrorHandler(PinPresenter pinPresenter, int i) {
        this.kind = i;
        this.presenter = pinPresenter;
    }

    @Override
    public final Object invoke(Object state, Object error) {
        int i = this.kind;
        PinViewState viewState = (PinViewState) state;
        Throwable throwable = (Throwable) error;
        switch (i) {
            case 0:
                // The recovery PIN failure shows the message that ErrorStateMapper derives from
                // the throwable itself.
                SnackbarContent snackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable), null, null, 54);
                this.presenter.showOverlay(snackbarContent);
                return Unit.INSTANCE;
            default:
                // Sign-in failures show a fixed biometry string resource instead of the
                // throwable's message.
                SnackbarContent feedbackIntent = new SnackbarContent(StatusFilters.singleFilter(com.litefinance.cabinet.R.string.quickAccess_biometryDisabledAlert_unknownType), null, null, 54);
                PinPresenter pinPresenter = this.presenter;
                pinPresenter.showOverlay(feedbackIntent);
                AuthViewModel authViewModel = pinPresenter.deps;
                // Both sources are refreshed after the overlay is shown, feeding the
                // verified/notice pair that PinPresenter watches.
                ActionSender.refresh(authViewModel.verified, null, 3);
                ActionSender.refresh(authViewModel.notice, null, 3);
                return Unit.INSTANCE;
        }
    }
}
