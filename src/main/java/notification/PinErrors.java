/*
 * Turns a PIN-entry failure into user-facing content.
 */
package notification;

import com.garmetor.common.feature.auth.domain.entity.AuthError;
import com.litefinance.cabinet.R;

import app.sessions.DialogFactory;
import errors.ErrorContent;
import app.feedback2.SnackbarContent;

import java.util.Arrays;

import resource2.QtyRes;

public abstract class PinErrors {
    /**
     * Any throwable that is not an InvalidPinCodeError counts as zero attempts left. Zero gives
     * the dialog from DialogFactory(10). Any other count, for example 2, gives a snackbar whose
     * plural text receives 2 both as the quantity and as its format argument.
     */
    public static final ErrorContent toPinErrorMessage(Throwable th) {
        int remainingPinInputAttempts;
        QtyRes qty;
        AuthError.InvalidPinCodeError invalidPinCodeError = th instanceof AuthError.InvalidPinCodeError ? (AuthError.InvalidPinCodeError) th : null;
        if (invalidPinCodeError != null) {
            remainingPinInputAttempts = invalidPinCodeError.remainingPinInputAttempts;
        } else {
            remainingPinInputAttempts = 0;
        }
        if (remainingPinInputAttempts == 0) {
            return new DialogFactory(10);
        }
        qty = new QtyRes(R.plurals.enterPin_attemptsLeft_message, remainingPinInputAttempts, Arrays.copyOf(new Object[]{Integer.valueOf(remainingPinInputAttempts)}, 1));
        return new SnackbarContent(qty, null, null, 54);
    }
}
