/*
 * Settings destinations; ScreenAction passes QuateVel and Accounts to SettingsViewModel.e.
 */
package app.dashboard.state;

public enum SettingsScreen {
    Accounts,
    Profile,
    Username,
    TopUp,
    TraderQuestionnaire,
    QuateVel;
}
