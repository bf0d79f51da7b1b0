/*
 * Holds the list screen's user intents, each created by name in the constructor. Only
 * navigateToDetails carries an argument; the rest take none.
 */
package app.pagelist;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import uiintents.MviIntentHolder;

public final class PageIntents extends MviIntentHolder {
    public final UiIntentFactory1 navigateToDetails;
    public final UiIntentFactory0 navigateToFilter;
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 requestNextPage;
    public final UiIntentFactory0 refresh;

    public PageIntents() {
        super(1, false);
        // Names match the field names, which are the same names the property references use.
        navigateToDetails = intentWithArg("navigateToDetails");
        navigateToFilter = intent("navigateToFilter");
        navigateBack = intent("navigateBack");
        requestNextPage = intent("requestNextPage");
        refresh = intent("refresh");
    }
}
