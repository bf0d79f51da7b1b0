/*
 * Singleton property reference to EventListIntents.openFilter; EventListFeature passes INSTANCE to
 * i() to get the flow that triggers the filter action.
 */
package app.events;

import f80.a0_2;

public final class OpenFilterReference extends a0_2 {
   public static final OpenFilterReference INSTANCE = new OpenFilterReference(EventListIntents.class, "openFilter", "getOpenFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EventListIntents) receiver).openFilter;
   }

   public OpenFilterReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
