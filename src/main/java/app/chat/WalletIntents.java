/*
 * Holds the four UI intents of the wallets screen, each created by name through the
 * MviIntentHolder factories; navigateToDetails is the only one that takes an argument.
 */
package app.chat;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import mvi.MviIntentHolder;

public final class WalletIntents extends MviIntentHolder {

    public final UiIntentFactory1 navigateToDetails = uiIntent1("navigateToDetails");

    public final UiIntentFactory0 navigateBack = uiIntent0("navigateBack");

    public final UiIntentFactory0 refresh = uiIntent0("refresh");

    public final UiIntentFactory0 addWallet = uiIntent0("addWallet");

    public WalletIntents() {

        super(1, false);
    }
}
