/*
 * Error callback that turns a Throwable into a snackbar on the ProfileViewModel: ErrorStateMapper
 * supplies the message, which is wrapped in SnackbarContent and passed to showSnackbar.
 */
package app.authorprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.feedback2.SnackbarContent;

public final class PostErrorHandler implements Function2 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public PostErrorHandler(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Throwable error = (Throwable) obj2;
        // Case 0 and every other kind build the same snackbar, so kind does not change the
        // outcome. The first invoke argument is never read, and only the second is cast, to
        // Throwable.
        switch (this.kind) {
            case 0:
                SnackbarContent snackbarContent = new SnackbarContent(app.error.presentation.ErrorStateMapper.getErrorMessage(error), null, null, 54);
                this.viewModel.showSnackbar(snackbarContent);
                return Unit.INSTANCE;
            default:
                SnackbarContent snackbarContent2 = new SnackbarContent(app.error.presentation.ErrorStateMapper.getErrorMessage(error), null, null, 54);
                this.viewModel.showSnackbar(snackbarContent2);
                return Unit.INSTANCE;
        }
    }
}
