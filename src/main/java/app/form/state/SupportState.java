/*
 * Holds the support screen's two UI intents, created once through createIntent and read by
 * NavigateBackProperty and ContactSupportProperty.
 */
package app.form.state;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class SupportState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 contactSupportIntent;

    public SupportState() {
        super(1, false);
        this.navigateBackIntent = createIntent("navigateBack");
        this.contactSupportIntent = createIntent("contactSupport");
    }
}
