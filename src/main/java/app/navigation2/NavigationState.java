/*
 * Intent holder with two named factories: navigateBack, created by j, and openPlayStore, created
 * by k. NavigationPlugin and NavigationActionInvoker read them.
 */
package app.navigation2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import de.MviIntentHolder;

public final class NavigationState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory1 openPlayStore = k("openPlayStore");

    public NavigationState() {
        super(1, false);
    }
}
