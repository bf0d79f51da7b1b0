/*
 * Declares the trade screen's user intents, each created once in the constructor. intent0 makes
 * intents that carry no value. intent1 makes intents that carry one value: buy and sell take an
 * InstrumentUi, showSelector takes a SortKind and openDetails takes a Symbol. The
 * property-reference classes read these fields directly and name their factory type in signature
 * strings. Renaming a field, or moving it between intent0 and intent1, therefore also means
 * updating its reference class.
 */
package app.trading3;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class TradeIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory1 buyIntent;
    public final UiIntentFactory1 sellIntent;
    public final UiIntentFactory0 openTradeIntent;
    public final UiIntentFactory1 changeVolumeIntent;
    public final UiIntentFactory0 closeTradeSheetIntent;
    public final UiIntentFactory1 showSelectorIntent;
    public final UiIntentFactory0 hideSelectorIntent;
    public final UiIntentFactory1 changeSortPeriodIntent;
    public final UiIntentFactory1 changeSortTypeIntent;
    public final UiIntentFactory0 topUpIntent;
    public final UiIntentFactory1 openDetailsIntent;

    public TradeIntents() {
        super(1, false);
        this.navigateBackIntent = this.intent0("navigateBack");
        this.buyIntent = this.intent1("buy");
        this.sellIntent = this.intent1("sell");
        // Registered under the name "trade", while OpenTradeProperty calls it openTrade.
        this.openTradeIntent = this.intent0("trade");
        this.changeVolumeIntent = this.intent1("changeVolume");
        this.closeTradeSheetIntent = this.intent0("closeTradeSheet");
        this.showSelectorIntent = this.intent1("showSelector");
        this.hideSelectorIntent = this.intent0("hideSelector");
        this.changeSortPeriodIntent = this.intent1("changeSortPeriod");
        this.changeSortTypeIntent = this.intent1("changeSortType");
        this.topUpIntent = this.intent0("topUp");
        this.openDetailsIntent = this.intent1("openDetails");
    }
}
