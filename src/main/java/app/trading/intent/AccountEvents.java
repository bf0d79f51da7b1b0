/*
 * Declares the six named UI intents the account details screen can raise; each is created once,
 * through intent with its own name, when the holder is built.
 */
package app.trading.intent;

import app.coroutine.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final class AccountEvents extends MviIntentHolder {
  public final UiIntentFactory0 navigateBack = intent("navigateBack");
  public final UiIntentFactory0 activateTrading = intent("activateTrading");
  public final UiIntentFactory0 deactivateTrading = intent("deactivateTrading");
  public final UiIntentFactory0 downloadCTrader = intent("downloadCTrader");
  public final UiIntentFactory0 dismissActivateTradingBanner =
      intent("dismissActivateTradingBanner");
  public final UiIntentFactory0 dismissCTraderBanner = intent("dismissCTraderBanner");

  public AccountEvents() {
    super(1, false);
  }
}
