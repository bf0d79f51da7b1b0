/*
 * Intent holder declaring two no-argument intents, navigateBack and updateForm, each created by
 * name.
 */
package app.registration3;

import app.coroutine.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class RegistrationModel extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory("navigateBack");
    public final UiIntentFactory0 updateForm = intentFactory("updateForm");

    public RegistrationModel() {
        super(1, false);
    }
}
