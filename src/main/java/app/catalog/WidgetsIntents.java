/*
 * Holds the catalog screen's four UI intents, created by name through the MviIntentHolder helpers.
 * The two without arguments handle back and up navigation, and the two with one argument open a
 * category or a widget.
 */
package app.catalog;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class WidgetsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent0("navigateBack");
    public final UiIntentFactory1 openCategory = intent1("openCategory");
    public final UiIntentFactory1 openWidget = intent1("openWidget");
    public final UiIntentFactory0 navigateUpFromWidgets = intent0("navigateUpFromWidgets");

    public WidgetsIntents() {
        super(1, false);
    }
}
