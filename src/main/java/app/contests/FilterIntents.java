/*
 * Holds the only intent of the filter screen, a no-argument navigateBack factory created under
 * that name.
 */
package app.contests;

import ru.evlarex.mvi.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class FilterIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");

    public FilterIntents() {
        super(1, false);
    }
}
