/*
 * Callback for registration results, where kind picks the behaviour. Kind 0 takes a
 * SignupFormResult and dispatches the submit-form intent. Any other kind takes a Throwable. A
 * RegistrationError posts a status action, and a SilentError is ignored. Every other error posts a
 * snackbar whose message comes from ErrorStateMapper.
 */
package app.registration3;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.intents.SubmitFormIntent;
import app.status.StatusAction;
import app.tradehistory.ErrorCallback;

import com.garmetor.common.feature.registration.domain.entity.RegistrationError;
import com.garmetor.core.domain.entity.SilentError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import progress.SignupFormResult;

public final class RegistrationErrorHandler implements Function1 {
    public final int kind;
    public final RegistrationViewModel owner;

    public RegistrationErrorHandler(RegistrationViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // The cast throws if the argument is not a SignupFormResult; its contents are not
                // read.
                SignupFormResult it = (SignupFormResult) p0;
                owner.dispatch(SubmitFormIntent.INSTANCE);
                unit = Unit.INSTANCE;
                break;

            default:
                Throwable it2 = (Throwable) p0;
                if (it2 instanceof RegistrationError) {
                    // The status callback captures the same view model, so it can act on the
                    // screen that raised the error.
                    owner.post(new StatusAction(4, new ErrorCallback(6, owner)));
                } else if (!(it2 instanceof SilentError)) {
                    owner.post(new SnackbarContent(ErrorStateMapper.getErrorMessage(it2), null, null, 54));
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
