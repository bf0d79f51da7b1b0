/*
 * Singleton property reference to the navigateBack field of TradesIntents. The view model feeds it
 * to intentFlow, and get reads that field from a TradesIntents receiver.
 */
package app.trades;

import app.reflection.PropertyRef;

public final class NavigateBackProperty extends PropertyRef {
   public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TradesIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public NavigateBackProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradesIntents)receiver).navigateBack;
   }
}
