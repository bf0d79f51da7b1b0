/*
 * Holds the three UI intent factories of the Security screen, each created under its own name. The
 * property reference classes read these fields so SecurityViewModel can turn each one into an
 * intent flow.
 */
package app.profile.biometry;

import ru.evlarex.mvi.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final class SecurityIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = createIntent("navigateBack");
    public final UiIntentFactory0 changePinCodeIntent = createIntent("changePinCode");
    public final UiIntentFactory0 toggleBiometryIntent = createIntent("toggleBiometry");

    public SecurityIntents() {
        super(1, false);
    }
}
