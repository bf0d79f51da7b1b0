/*
 * Intent holder that declares two no-argument intents, navigateBack and next, each created by
 * name.
 */
package app.registration.form;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory("navigateBack");
    public final UiIntentFactory0 next = intentFactory("next");

    public NavigationIntents() {
        super(1, false);
    }
}
