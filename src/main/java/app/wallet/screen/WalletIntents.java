/*
 * Holds the four intents of the wallet screen, each made by the MviIntentHolder factories under
 * its own name. navigateBack and refresh take no argument, while selectMethod and selectMethodType
 * take one.
 */
package app.wallet.screen;

import ru.evlarex.mvi.UiIntentFactory0;

import ru.evlarex.mvi.UiIntentFactory1;

import mvi.MviIntentHolder;

public final class WalletIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory0("navigateBack");
    public final UiIntentFactory1 selectMethod = intentFactory1("selectMethod");
    public final UiIntentFactory1 selectMethodType = intentFactory1("selectMethodType");
    public final UiIntentFactory0 refresh = intentFactory0("refresh");

    public WalletIntents() {
        super(1, false);
    }
}
