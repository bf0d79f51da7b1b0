/*
 * Holds the six intent factories of the trade-history screen, read through the PropertyRef
 * singletons. Only openTradeDetails is built by k and typed UiIntentFactory1; the rest come from
 * j.
 */
package app.history3;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class TradeIntents extends de.l {
    public final UiIntentFactory0 navigateBackIntent = j("navigateBack");

    public final UiIntentFactory0 loadNextPageIntent = j("loadNextPage");

    public final UiIntentFactory0 refreshIntent = j("refresh");

    public final UiIntentFactory1 openTradeDetailsIntent = k("openTradeDetails");

    public final UiIntentFactory0 openFilterIntent = j("openFilter");

    public final UiIntentFactory0 resetFilterIntent = j("resetFilter");

    public TradeIntents() {
        super(1, false);
    }
}
