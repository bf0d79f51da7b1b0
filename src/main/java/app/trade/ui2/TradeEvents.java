/*
 * Declares six named intents as fields, each created once when a TradeEvents is built. Three come
 * from intent and take no value; three come from intentWithValue, so the factory type records
 * whether a payload travels with the intent.
 */
package app.trade.ui2;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import mvi.MviIntentHolder;

// Intents the trade screen can send to TradeViewModel.
public final class TradeEvents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBack = intent("navigateBack");

    /**
     * switchMode, changeVolume and changeOpeningPrice use intentWithValue, so each send carries a
     * value into the view model.
     */
    public final UiIntentFactory1 switchMode = intentWithValue("switchMode");

    public final UiIntentFactory1 changeVolume = intentWithValue("changeVolume");

    public final UiIntentFactory1 changeOpeningPrice = intentWithValue("changeOpeningPrice");

    public final UiIntentFactory0 openTrade = intent("openTrade");

    public final UiIntentFactory0 topUpPrimaryAccount = intent("topUpPrimaryAccount");

    public TradeEvents() {
        super(1, false);
    }

}
