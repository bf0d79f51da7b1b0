/*
 * Singleton property reference to the closeAllActiveTrades field of TradesIntents. TradesViewModel
 * passes it to intentFlow, and get reads that field from a TradesIntents receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class CloseAllActiveTradesProperty extends PropertyRef {
   public static final CloseAllActiveTradesProperty INSTANCE = new CloseAllActiveTradesProperty(TradesIntents.class, "closeAllActiveTrades", "getCloseAllActiveTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public CloseAllActiveTradesProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradesIntents)receiver).closeAllActiveTrades;
   }
}
