/*
 * Declares the account screen's two intents, chooseAccount and navigateBack, each created from its
 * own name when an instance is built.
 */
package app.account;

import de.l;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class AccountState extends l {
    public final UiIntentFactory1 chooseAccount = k("chooseAccount");
    public final UiIntentFactory0 navigateBack = j("navigateBack");

    public AccountState() {
        super(1, false);
    }
}
