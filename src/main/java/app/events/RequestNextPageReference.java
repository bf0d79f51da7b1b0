/*
 * Singleton property reference to EventListIntents.requestNextPage; EventListFeature passes
 * INSTANCE to i() so its handler runs each time the list asks for another page.
 */
package app.events;

import f80.a0_2;

public final class RequestNextPageReference extends a0_2 {
   public static final RequestNextPageReference INSTANCE = new RequestNextPageReference(EventListIntents.class, "requestNextPage", "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EventListIntents) receiver).requestNextPage;
   }

   public RequestNextPageReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
