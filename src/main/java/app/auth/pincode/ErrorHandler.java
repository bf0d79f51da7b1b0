/*
 * Handles failures from PinViewModel's two bound operations, with the branch chosen by type. Type
 * 0 turns the error into a PIN error message and resets the session once no attempts remain. Any
 * other type shows the error's message in a snackbar. Both branches push their result through the
 * view model's q and return Unit.
 */
package app.auth.pincode;

import app.flow.transform.ErrorMessage;

import app.feedback2.SnackbarContent;

import com.garmetor.common.feature.auth.domain.entity.AuthError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import notification.PinErrors;

import resource2.StrRes;

public final class ErrorHandler implements Function2 {

    /**
     * PinViewModel passes 0 for the pinRequest binding and 1 for the pinCode binding.
     */
    public final int type;
    public final PinViewModel viewModel;

    @Override
    public final Object invoke(Object state, Object error) {
        Throwable err = (Throwable) error;
        switch (this.type) {
            case 0:
                ErrorMessage errorMessage = PinErrors.toPinErrorMessage(err);
                this.viewModel.q(errorMessage);
                // Only an InvalidPinCodeError with exactly zero remaining attempts triggers the
                // reset; with 2 remaining, only the message is shown. The component is reset
                // before the ResetSession effect is emitted.
                if (err instanceof AuthError.InvalidPinCodeError && ((AuthError.InvalidPinCodeError) err).remainingPinInputAttempts == 0) {
                    this.viewModel.component.reset();
                    this.viewModel.e(ResetResult.ResetSession);
                }
                return Unit.a;
            default:
                String message = err.getMessage();
                // A null message becomes an empty string, so StrRes is never built from null.
                StrRes snackbar = new StrRes(message == null ? "" : message);
                SnackbarContent content = new SnackbarContent(snackbar, null, null, 54);
                this.viewModel.q(content);
                return Unit.a;
        }
    }

    public ErrorHandler(PinViewModel pinViewModel, int type) {
        super();
        this.type = type;
        this.viewModel = pinViewModel;
    }
}
