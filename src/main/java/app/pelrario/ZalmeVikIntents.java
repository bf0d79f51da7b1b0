/*
 * Holder of the screen's 14 intent factories. intent0 creates the 8 UiIntentFactory0 fields and
 * intent1 creates the 6 UiIntentFactory1 fields. ZalmeVikViewModel returns one instance from
 * intents(), and the property reference classes read single fields from it.
 */
package app.pelrario;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class ZalmeVikIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent0("navigateBack");
    public final UiIntentFactory1 switchTab = intent1("switchTab");
    public final UiIntentFactory1 changeAmount = intent1("changeAmount");
    public final UiIntentFactory1 changeVolume = intent1("changeVolume");
    public final UiIntentFactory1 changeTradeVolumePercent = intent1("changeTradeVolumePercent");
    public final UiIntentFactory1 selectCopyType = intent1("selectCopyType");
    public final UiIntentFactory0 toggleCopyOpenTrades = intent0("toggleCopyOpenTrades");
    public final UiIntentFactory0 toggleTakeProfitConfiguration = intent0("toggleTakeProfitConfiguration");
    /**
     * Read by ToggleStopLossProperty.
     */
    public final UiIntentFactory0 stopLossConfiguration = intent0("stopLossConfiguration");
    /**
     * Read by both ChangeTradeLimitProperty and ChangeTradeLimitSecondProperty, so two handlers in
     * buildMachine are built on this one factory.
     */
    public final UiIntentFactory1 changeOrderLimit = intent1("changeOrderLimit");
    public final UiIntentFactory0 toggleCopyingPause = intent0("toggleCopyingPause");
    public final UiIntentFactory0 startCopying = intent0("startCopying");
    public final UiIntentFactory0 stopCopying = intent0("stopCopying");
    public final UiIntentFactory0 topUp = intent0("topUp");

    /**
     * Java runs this super call before the field initializers, so the holder is set up before
     * intent0 and intent1 create any factory.
     */
    public ZalmeVikIntents() {
        super((int) 1, false);
    }
}
