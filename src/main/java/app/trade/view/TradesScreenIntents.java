/*
 * Holds the trades screen's UI intents as named factories. noArgIntent builds factories without a
 * payload, and argIntent builds ones that take one argument. Each name string matches its field
 * name, and the property-reference classes in this package expose several of these fields. The
 * constructor passes 1 and false to MviIntentHolder.
 */
package app.trade.view;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class TradesScreenIntents extends MviIntentHolder {
    /**
     * Field initializers run in declaration order, after super(1, false) has completed.
     */
    public final UiIntentFactory0 navigateBack = noArgIntent("navigateBack");
    public final UiIntentFactory0 dismissTradesBottomSheet = noArgIntent("dismissTradesBottomSheet");
    public final UiIntentFactory1 openDetails = argIntent("openDetails");
    public final UiIntentFactory1 changeTrade = argIntent("changeTrade");
    public final UiIntentFactory1 closeTrade = argIntent("closeTrade");
    public final UiIntentFactory1 configureTakeProfit = argIntent("configureTakeProfit");
    public final UiIntentFactory1 configureStopLoss = argIntent("configureStopLoss");
    public final UiIntentFactory0 dismissQuickLimitSet = noArgIntent("dismissQuickLimitSet");
    public final UiIntentFactory1 confirmQuickLimitSet = argIntent("confirmQuickLimitSet");
    public final UiIntentFactory1 clearQuickLimit = argIntent("clearQuickLimit");
    public final UiIntentFactory1 configureTrailingStop = argIntent("configureTrailingStop");
    public final UiIntentFactory0 dismissTrailingStop = noArgIntent("dismissTrailingStop");
    public final UiIntentFactory1 changeTrailingStop = argIntent("changeTrailingStop");
    public final UiIntentFactory0 confirmTrailingStop = noArgIntent("confirmTrailingStop");
    public final UiIntentFactory0 clearTrailingStop = noArgIntent("clearTrailingStop");

    public TradesScreenIntents() {
        super(1, false);
    }
}
