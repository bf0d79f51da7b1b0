/*
 * Holds the screen's intent factories, each created once in the constructor from its name:
 * createIntent fills the UiIntentFactory0 fields and createParamIntent fills the UiIntentFactory1
 * fields. The accessor classes read these fields for ZalmeVikFeature, which turns them into
 * transition sources.
 */
package app.zalmevik.ui;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class ZalmeVikIntents extends MviIntentHolder {
    public final UiIntentFactory1 changeAmountIntent;
    public final UiIntentFactory1 changeTradeLimitIntent;
    public final UiIntentFactory1 changeTradeVolumePercentIntent;
    public final UiIntentFactory1 changeVolumeIntent;
    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory1 selectCopyTypeIntent;
    public final UiIntentFactory0 startCopyingIntent;
    public final UiIntentFactory0 stopLossConfigurationIntent;
    public final UiIntentFactory0 toggleCopyOpenTradesIntent;
    public final UiIntentFactory0 toggleTakeProfitConfigurationIntent;
    public final UiIntentFactory0 topUpIntent;

    public ZalmeVikIntents() {
        super(1, false);
        this.navigateBackIntent = createIntent("navigateBack");
        this.changeAmountIntent = createParamIntent("changeAmount");
        this.changeVolumeIntent = createParamIntent("changeVolume");
        this.changeTradeVolumePercentIntent = createParamIntent("changeTradeVolumePercent");
        this.selectCopyTypeIntent = createParamIntent("selectCopyType");
        this.toggleCopyOpenTradesIntent = createIntent("toggleCopyOpenTrades");
        this.toggleTakeProfitConfigurationIntent = createIntent("toggleTakeProfitConfiguration");
        // Named stopLossConfiguration, without the toggle prefix that the take-profit toggle name
        // carries.
        this.stopLossConfigurationIntent = createIntent("stopLossConfiguration");
        // One factory serves both limit transitions: ChangeTradeLimitIntentAccessor and
        // TradeLimitIntentAccessor both return this field.
        this.changeTradeLimitIntent = createParamIntent("changeTradeLimit");
        this.startCopyingIntent = createIntent("startCopying");
        this.topUpIntent = createIntent("topUp");
    }
}
