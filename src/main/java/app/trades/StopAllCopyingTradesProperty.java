/*
 * Singleton property reference to the stopAllCopyingTrades field of TradesIntents. The view model
 * passes it to intentFlow, and get reads that field from a receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class StopAllCopyingTradesProperty extends PropertyRef {
   public static final StopAllCopyingTradesProperty INSTANCE = new StopAllCopyingTradesProperty(TradesIntents.class, "stopAllCopyingTrades", "getStopAllCopyingTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public StopAllCopyingTradesProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradesIntents)receiver).stopAllCopyingTrades;
   }
}
