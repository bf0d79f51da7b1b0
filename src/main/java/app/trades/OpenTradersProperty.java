/*
 * Singleton property reference to the openTraders field of TradesIntents. The view model passes it
 * to intentFlow, and get reads the field from a TradesIntents receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class OpenTradersProperty extends PropertyRef {
   public static final OpenTradersProperty INSTANCE = new OpenTradersProperty(TradesIntents.class, "openTraders", "getOpenTraders()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public OpenTradersProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradesIntents)receiver).openTraders;
   }
}
