/*
 * Declares the nine intent factories of the trade screen as named fields of an MviIntentHolder.
 * Several property classes in this package each read one of these fields.
 */
package app.chart.flow;

import de.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class TradeIntents extends MviIntentHolder {

    /**
     * Fields typed UiIntentFactory0 come from j and fields typed UiIntentFactory1 come from k, and
     * each call is given the field's own name.
     */
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory1 switchTab = k("switchTab");
    public final UiIntentFactory1 changeVolume = k("changeVolume");
    public final UiIntentFactory1 changeOpeningPrice = k("changeOpeningPrice");
    public final UiIntentFactory0 applyChanges = j("applyChanges");
    public final UiIntentFactory0 closeTrade = j("closeTrade");
    public final UiIntentFactory0 topUpPrimaryAccount = j("topUpPrimaryAccount");
    public final UiIntentFactory0 toggleTrailingStop = j("toggleTrailingStop");
    public final UiIntentFactory1 changeTrailingStop = k("changeTrailingStop");

    public TradeIntents() {
        super(1, false);
    }
}
