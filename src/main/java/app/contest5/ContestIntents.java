/*
 * Holds the three intent factories the contest screen dispatches: navigate back, open all numbers
 * and open promo URL.
 */
package app.contest5;

import ru.evlarex.mvi.UiIntentFactory0;
import app.intents.MviIntentHolder;

public final class ContestIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = intent("navigateBack");
    public final UiIntentFactory0 openAllNumbersIntent = intent("openAllNumbers" );
    public final UiIntentFactory0 openPromoUrlIntent = intent("openPromoUrl");

    public ContestIntents() {
        super(1, false);
    }
}
