/*
 * Declares the three deposit intents. handleRedirect carries the URL from DepositUrlFilter, which
 * also fires showError for HTTP statuses 500 to 599.
 */
package app.deposit2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import mvi.MviIntentHolder;

public final class DepositIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBack = uiIntent0("navigateBack");

    public final UiIntentFactory1 handleRedirect = uiIntent1("handleRedirect");

    public final UiIntentFactory0 showError = uiIntent0("showError");

    public DepositIntents() {

        super(1, false);
    }
}
