/*
 * Singleton property reference to the openMarket field of TradesIntents. The view model passes it
 * to intentFlow, and get reads the field from a receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class OpenMarketProperty extends PropertyRef {
   public static final OpenMarketProperty INSTANCE = new OpenMarketProperty(TradesIntents.class, "openMarket", "getOpenMarket()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public OpenMarketProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradesIntents)receiver).openMarket;
   }
}
