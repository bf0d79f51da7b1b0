/*
 * Callback over two ViewStates and a Unit that handles avatar events for SettingsViewModel: index
 * 0 ends the avatar update and shows the photo-changed snackbar, any other index sends on
 * avatarRefreshRequests.
 */
package app.profile.settings;

import app.feedback2.SnackbarContent;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;
import com.litefinance.cabinet.R;
import kotlin.Unit;

public final class ProfilePhotoChangedHandler implements e80.l {
    public final int index;
    public final SettingsViewModel viewModel;

    public ProfilePhotoChangedHandler(SettingsViewModel settingsViewModel, int i) {
        this.index = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int handlerIndex = this.index;
        ViewState viewState = (ViewState)obj;
        ViewState viewState2 = (ViewState)obj2;
        Unit unit = (Unit)obj3;
        switch (handlerIndex) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                // Ending the update first matches ErrorHandler's failure path, so the avatar
                // update is finished whichever way it ends.
                settingsViewModel.accountState.finishAvatarUpdate();
                settingsViewModel.showOverlay(new SnackbarContent(StatusFilters.singleFilter(R.string.profile_photoChanged_message), null, null, 62));
                return Unit.INSTANCE;
            default:
                // Same send as ShowAlertAction index 0.
                ActionSender.send(this.viewModel.accountState.avatarRefreshRequests, null, 3);
                return Unit.INSTANCE;
        }
    }
}
