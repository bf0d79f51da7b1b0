/*
 * Error callback for SettingsViewModel that shows a snackbar carrying ErrorStateMapper's message
 * for the Throwable. With index 0 it first finishes the avatar update on accountState; any other
 * index only shows the snackbar.
 */
package app.profile.settings;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler implements Function2 {
    public final int index;
    public final SettingsViewModel viewModel;

    public ErrorHandler(SettingsViewModel settingsViewModel, int i) {
        this.index = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int errorHandler = this.index;
        ViewState viewState = (ViewState)obj;
        Throwable e = (Throwable)obj2;
        switch (errorHandler) {
            case 0:
                SettingsViewModel viewModel = this.viewModel;
                // Finishing comes before the snackbar, the same order ProfilePhotoChangedHandler
                // uses on success, so both outcomes end the avatar update.
                viewModel.accountState.finishAvatarUpdate();
                viewModel.showOverlay(new SnackbarContent(ErrorStateMapper.getErrorMessage(e), null, null, 54));
                return Unit.INSTANCE;
            default:
                SnackbarContent content = new SnackbarContent(ErrorStateMapper.getErrorMessage(e), null, null, 54);
                SettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.showOverlay(content);
                return Unit.INSTANCE;
        }
    }
}
