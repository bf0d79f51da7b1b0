/*
 * No-argument action bound to a SettingsViewModel whose index selects one request. Indexes 0, 1
 * and 2 send on accountState's avatarRefreshRequests, avatarPickRequests and avatarDeleteRequests;
 * 3 passes a new SuspendBlock and the view model's scope to gb0.e0_2.u; any other index sends on
 * logoutRequests. ProfileEffectHandler builds it with 2 and 4 for its confirmation dialogs.
 */
package app.profile.settings;

import app.coroutine.ViewModel;
import app.tasks.SuspendBlock;
import app.ui2.ActionSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAlertAction implements Function0 {
    public final int action;
    public final SettingsViewModel viewModel;

    public ShowAlertAction(SettingsViewModel settingsViewModel, int i) {
        this.action = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = viewModel;
        switch (this.action) {
            case 0:
                ActionSender.send(settingsViewModel.accountState.avatarRefreshRequests, null, 3);
                return Unit.INSTANCE;
            case 1:
                ActionSender.send(settingsViewModel.accountState.avatarPickRequests, null, 3);
                return Unit.INSTANCE;
            case 2:
                ActionSender.send(settingsViewModel.accountState.avatarDeleteRequests, null, 3);
                return Unit.INSTANCE;
            case 3:
                // Widened to ViewModel to reach the scope field of the base type.
                ViewModel baseViewModel = settingsViewModel;
                gb0.e0_2.u(baseViewModel.scope, null, null, new SuspendBlock(baseViewModel, null, 9), 3);
                return Unit.INSTANCE;
            default:
                ActionSender.send(settingsViewModel.accountState.logoutRequests, null, 3);
                return Unit.INSTANCE;
        }
    }
}
