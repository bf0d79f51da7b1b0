/*
 * Holds the traders screen's four intents, created by calling j for the two UiIntentFactory0
 * fields and k for the two UiIntentFactory1 fields, each with its name. The property-reference
 * classes read these fields.
 */
package app.flow.coroutines;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class TradersIntents extends de.l {
    public final UiIntentFactory0 navigateBackIntent = this.j("navigateBack");
    public final UiIntentFactory0 requestNextPageIntent = this.j("requestNextPage");
    public final UiIntentFactory1 openTraderIntent = this.k("openTrader");
    public final UiIntentFactory1 selectTradersTabIntent = this.k("selectTradersTab");

    public TradersIntents() {
        super(1, false);
    }
}
