/*
 * Holds the three intents of the method screen, created through the MviIntentHolder helpers and
 * read by the module through property references.
 */
package app.method.select;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class MethodState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory1 selectMethodType = intentWithArg("selectMethodType");
    public final UiIntentFactory1 selectMethod = intentWithArg("selectMethod");

    public MethodState() {
        super(1, false);
    }
}
