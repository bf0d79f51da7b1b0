/*
 * Zero-argument callback bound to one Copying entry that, when invoked, sends that entry to one of
 * three TradesIntents factories chosen by kind.
 */
package app.trades;

import app.portfolio.Copying;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
   public final int kind;
   public final TradesIntents intents;
   public final Copying target;

   public CloseAction(TradesIntents intents, Copying target, int kind) {
      this.kind = kind;
      this.intents = intents;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Kind 0 selects the trade and kind 1 closes it. Any other value, for example 2, stops it.
      // Every path returns Unit.
      switch(this.kind) {
      case 0:
         this.intents.selectTrade.send(this.target);
         return Unit.INSTANCE;
      case 1:
         this.intents.closeTrade.send(this.target);
         return Unit.INSTANCE;
      default:
         this.intents.stopTrade.send(this.target);
         return Unit.INSTANCE;
      }
   }
}
