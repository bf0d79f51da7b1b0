/*
 * Singleton property reference to EventListIntents.navigateBack; EventListFeature passes INSTANCE
 * to i() to get the flow of back-navigation intents.
 */
package app.events;

import f80.a0_2;

public final class NavigateBackReference extends a0_2 {
   public static final NavigateBackReference INSTANCE = new NavigateBackReference(EventListIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EventListIntents) receiver).navigateBack;
   }

   public NavigateBackReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
