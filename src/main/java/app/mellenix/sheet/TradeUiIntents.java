/*
 * Holder of the trade sheet's user intents. Five are UiIntentFactory0 made with createIntent;
 * changeAmount and changeTradeLimit are UiIntentFactory1 made with createAmountIntent.
 * TradeViewModel reaches these fields through the property-reference singletons to build its
 * intent streams.
 */
package app.mellenix.sheet;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import de.MviIntentHolder;

public final class TradeUiIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 changeAmount;
    public final UiIntentFactory0 startCopying;
    public final UiIntentFactory0 topUp;
    public final UiIntentFactory0 toggleTakeProfitConfiguration;
    public final UiIntentFactory0 toggleStopLossConfiguration;
    public final UiIntentFactory1 changeTradeLimit;

    public TradeUiIntents() {
        super(1, false);
        this.navigateBack = this.createIntent("navigateBack");
        this.changeAmount = this.createAmountIntent("changeAmount");
        this.startCopying = this.createIntent("startCopying");
        this.topUp = this.createIntent("topUp");
        this.toggleTakeProfitConfiguration = this.createIntent("toggleTakeProfitConfiguration");
        this.toggleStopLossConfiguration = this.createIntent("stopLossConfiguration");
        this.changeTradeLimit = this.createAmountIntent("changeTradeLimit");
    }
}
