/*
 * Singleton property reference to the cancelAllDeferredTrades field of TradesIntents.
 * TradesViewModel passes INSTANCE to intentFlow to get that intent's flow, and get reads the field
 * from a receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class CancelAllDeferredTradesProperty extends PropertyRef {
   public static final CancelAllDeferredTradesProperty INSTANCE = new CancelAllDeferredTradesProperty(TradesIntents.class, "cancelAllDeferredTrades", "getCancelAllDeferredTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public CancelAllDeferredTradesProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a TradesIntents, or the cast throws ClassCastException.
      return ((TradesIntents)receiver).cancelAllDeferredTrades;
   }
}
