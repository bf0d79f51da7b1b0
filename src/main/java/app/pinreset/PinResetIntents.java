/*
 * Holds the PIN reset screen's intent factories, each created once per instance from its string
 * key. Five factories take no argument and addDigit takes one. The property reference classes read
 * these fields, so each view-model handler is tied to one factory.
 */
package app.pinreset;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import notification.ScreenIntents;

public final class PinResetIntents extends ScreenIntents {
    public final UiIntentFactory0 confirmLogoutIntent = intentFactory0("confirmLogout");
    public final UiIntentFactory0 navigateBackIntent = intentFactory0("navigateBack");
    public final UiIntentFactory1 addDigitIntent =  intentFactory1("addDigit");
    public final UiIntentFactory0 deleteDigitIntent = intentFactory0("deleteDigit");
    public final UiIntentFactory0 dismissMismatchErrorIntent = intentFactory0("dismissMismatchError");
    public final UiIntentFactory0 resetPinIntent = intentFactory0("resetPin");
    public PinResetIntents() {
        super(1, false);
    }

    @Override
    public final UiIntentFactory0 createIntents() {
        // Returns only the confirm-logout factory; every other intent is reached through its own
        // field.
        return confirmLogoutIntent;
    }
}
