/*
 * Holds the trade summary screen's two intent factories, navigateBack and closeAll, created once
 * per instance.
 */
package app.ui.compose4;

import de.l;

import ru.evlarex.mvi.UiIntentFactory0;

public final class TradeSummaryIntents extends l {
   public final UiIntentFactory0 navigateBack = this.j("navigateBack");
   public final UiIntentFactory0 closeAll = this.j("closeAll");

   public TradeSummaryIntents() {
      super(1, false);
   }
}
