/*
 * Holds the four intent factories for the feature screen: navigate back and clear search take no
 * argument, and toggle and search take one. FeatureModule and the list rows share one instance.
 */
package app.feature2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class FeatureIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = noArgIntent("navigateBack");
    public final UiIntentFactory1 toggleFeatureIntent = intentWithArg("toggleFeature");
    public final UiIntentFactory1 searchIntent = intentWithArg("search");
    public final UiIntentFactory0 clearSearchIntent = noArgIntent("clearSearch");

    public FeatureIntents() {
        // Field initialisers run after this super call, so the factories are created only once
        // MviIntentHolder is set up with 1 and false.
        super(1, false);
    }
}
