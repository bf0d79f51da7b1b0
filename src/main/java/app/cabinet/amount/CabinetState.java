/*
 * Intent holder for the cabinet screen, exposing the navigateBack and stopAll intent factories
 * that CabinetModule subscribes to through property references.
 */
package app.cabinet.amount;

import ru.evlarex.mvi.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final class CabinetState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory("navigateBack");
    public final UiIntentFactory0 stopAll = intentFactory("stopAll");

    public CabinetState() {
        super(1, false);
    }
}
