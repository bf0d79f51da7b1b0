/*
 * Holds the wallet screen's four UI intent factories, each built once at construction by the
 * inherited intentFactory0 or intentFactory1 with a name equal to its field's.
 */
package app.profile.security;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class WalletIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory0("navigateBack");
    public final UiIntentFactory1 selectMethod = intentFactory1("selectMethod");
    public final UiIntentFactory1 selectMethodType = intentFactory1("selectMethodType");
    public final UiIntentFactory0 refresh = intentFactory0("refresh");

    public WalletIntents() {
        super(1, false);
    }
}
