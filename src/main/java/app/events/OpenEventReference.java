/*
 * Singleton property reference to EventListIntents.openEvent; EventListFeature passes INSTANCE to
 * i() to subscribe to event-opening intents, which carry one argument.
 */
package app.events;

import f80.a0_2;

public final class OpenEventReference extends a0_2 {
   public static final OpenEventReference INSTANCE = new OpenEventReference(EventListIntents.class, "openEvent", "getOpenEvent()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EventListIntents) receiver).openEvent;
   }

   public OpenEventReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
