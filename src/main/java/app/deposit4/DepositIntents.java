/*
 * Holds the deposit screen's four intent factories, three carrying no value and one carrying a
 * value. Each factory is created once per instance through the holder's helpers, and the presenter
 * reaches them through property references.
 */
package app.deposit4;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.intents.MviIntentHolder;

public final class DepositIntents extends MviIntentHolder {
   public final UiIntentFactory0 navigateBack = intent("navigateBack");
   public final UiIntentFactory0 deposit = intent("deposit");
   public final UiIntentFactory0 confirmInput = intent("confirmInput");
   public final UiIntentFactory1 changeAmount = valueIntent("changeVolume");

   public DepositIntents() {
      super(1, false);
   }
}
