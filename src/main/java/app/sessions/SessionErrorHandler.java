/*
 * Turns a loader failure into a snackbar. ErrorStateMapper maps the Throwable in the second
 * argument to a message, which is posted as a SnackbarContent effect. Both kinds behave the same;
 * SessionViewModel binds kind 1 to stepTen and kind 0 to stepEleven.
 */
package app.sessions;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionErrorHandler implements Function2 {
    public final int kind;
    public final SessionViewModel viewModel;

    public SessionErrorHandler(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj2;
                SnackbarContent snackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54);
                this.viewModel.postEffect(snackbarContent);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error2 = (Throwable) obj2;
                SnackbarContent snackbarContent2 = new SnackbarContent(ErrorStateMapper.getErrorMessage(error2), null, null, 54);
                this.viewModel.postEffect(snackbarContent2);
                return Unit.INSTANCE;
            }
        }
    }
}
