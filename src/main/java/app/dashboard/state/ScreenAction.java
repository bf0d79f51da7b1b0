/*
 * Gives one Function0 class several settings-screen behaviours, picked by the variant number fixed
 * at construction. Every branch acts through the held SettingsViewModel, using its dependencies,
 * resources, navigator or traderState, and returns Unit.
 */
package app.dashboard.state;

import androidx.glance.appwidget.protobuf.g1_2;

import app.account.ui2.QuateVel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenAction implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public ScreenAction(SettingsViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls g1_2.c with the filter state and resources id, 1 calls j(), 2 branches
        // on the trader state, and any other value opens Accounts.
        switch (this.variant) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                g1_2.c(settingsViewModel.dependencies.filterState, settingsViewModel.resources.id, null, 6);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.j();
                return Unit.INSTANCE;
            case 2:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // Ordinal 0 opens the QuateVel settings screen through e, ordinal 1 sends
                // QuateVel.INSTANCE to the navigator instead, and any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = settingsViewModel2.traderState.ordinal();
                if (ordinal == 0) {
                    settingsViewModel2.e(SettingsScreen.QuateVel);
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    settingsViewModel2.navigator.dispatchEvent(QuateVel.INSTANCE);
                }
                return Unit.INSTANCE;
            // Covers 3 and every other value not matched above, so an unexpected variant still
            // goes to Accounts.
            default:
                this.viewModel.e(SettingsScreen.Accounts);
                return Unit.INSTANCE;
        }
    }
}
