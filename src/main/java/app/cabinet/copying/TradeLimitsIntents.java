/*
 * Holder of the intent factories for the trade-limits screen, each registered under a name when
 * the holder is constructed. None of them takes an argument except changeTradeLimit, which carries
 * a parameter. TradeLimitsFeature reaches these fields through property references.
 */
package app.cabinet.copying;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class TradeLimitsIntents extends MviIntentHolder {
   public final UiIntentFactory0 navigateBack = this.intent("navigateBack");
   public final UiIntentFactory0 toggleTakeProfitConfiguration = this.intent("toggleTakeProfitConfiguration");
   public final UiIntentFactory0 toggleStopLossConfiguration = this.intent("stopLossConfiguration");
   public final UiIntentFactory1 changeTradeLimit = this.intentWithParam("changeOrderLimit");
   public final UiIntentFactory0 clearLimits = this.intent("clearLimits");
   public final UiIntentFactory0 applyLimits = this.intent("applyLimits");

   public TradeLimitsIntents() {
      super(1, false);
   }
}
