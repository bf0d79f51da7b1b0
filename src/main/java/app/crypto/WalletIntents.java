/*
 * Holds the six intents of the wallet screen: four UiIntentFactory0 values from j and two
 * UiIntentFactory1 values from k, each registered under its own property name. The
 * PropertyReference classes in this package read these fields.
 */
package app.crypto;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class WalletIntents extends de.l {
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 checkCondition = j("checkCondition");
    public final UiIntentFactory0 navigateToNextStep = j("navigateToNextStep");
    public final UiIntentFactory1 selectMethod = k("selectMethod");
    public final UiIntentFactory1 selectWallets = k("selectWallets");
    public final UiIntentFactory0 changeState = j("changeState");

    public WalletIntents() {
        super(1, false);
    }
}
