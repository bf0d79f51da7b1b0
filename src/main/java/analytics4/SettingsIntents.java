/*
 * Declares the four intents this screen accepts: three without a parameter and openAnalyticsDetail
 * with one. SettingsFeature reads them through the property classes to build its intent flows.
 */
package analytics4;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class SettingsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");
    public final UiIntentFactory0 requestNextPage = createIntent("requestNextPage");
    public final UiIntentFactory0 refresh = createIntent("refresh");
    public final UiIntentFactory1 openAnalyticsDetail = createIntentWithParam("openAnalyticsDetail");

    public SettingsIntents() {
        super(1, false);
    }
}
