/*
 * Holds the four navigation intent factories of the auth screen, each created by name through
 * createIntent in the constructor. AuthComponent wires three of them into its flow: authorization,
 * registration and support.
 */
package app.auth2;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateToAuthorization;
    public final UiIntentFactory0 navigateToRegistration;
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 navigateToSupportService;

    public NavigationIntents() {
        super(1, false);
        // Each field is assigned only after super returns, so createIntent runs on an initialized
        // holder.
        this.navigateToAuthorization = this.createIntent("navigateToAuthorization");
        this.navigateToRegistration = this.createIntent("navigateToRegistration");
        this.navigateBack = this.createIntent("navigateBack");
        this.navigateToSupportService = this.createIntent("navigateToSupportService");
    }
}
