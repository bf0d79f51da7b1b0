/*
 * Declares named intents on an MviIntentHolder: five without arguments, and selectCountry, which
 * takes one argument that DispatchAction fills with a country id.
 */
package app.filter;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class FilterViewModel extends MviIntentHolder {
    public final UiIntentFactory1 selectCountryEvent;
    public final UiIntentFactory0 navigateBackEvent = intent("navigateBack");
    public final UiIntentFactory0 applyFilterEvent = intent("applyFilter");
    public final UiIntentFactory0 resetEvent = intent("reset");
    public final UiIntentFactory0 selectOnlyMaxPriorityEvent = intent("selectOnlyMaxPriority");
    public final UiIntentFactory0 selectAllPriorityEvent = intent("selectAllPriority");

    public FilterViewModel() {
        super(1, false);
        // Runs after super(1, false) and the field initializers, so selectCountry is created after
        // the five argument-free intents.
        this.selectCountryEvent = super.intentWithArg("selectCountry");
    }
}
