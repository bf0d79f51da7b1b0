/*
 * Holds the four UI intents of the trader filter screen, each created once in the constructor
 * under the name it is registered with. changeFilter alone comes from intentFactory1. The Ref
 * classes read these fields.
 */
package app.traders.state;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import mvi.MviIntentHolder;

public final class FilterIntents extends MviIntentHolder {
    public final UiIntentFactory0 applyFilters;
    public final UiIntentFactory1 changeFilter;
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 resetFilters;

    public FilterIntents() {
        super(1, false);
        this.navigateBack = intentFactory0("navigateBack");
        this.resetFilters = intentFactory0("resetFilters");
        this.changeFilter = intentFactory1("changeFilter");
        this.applyFilters = intentFactory0("applyFilters");
    }
}
