/*
 * Property reference to NewYearMockIntents.setTicketCount, held in one static instance that
 * NewYearMockFeature.b passes to i for the ticket-count holder.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetTicketCountRef extends PropertyReference1Impl {
   public static final SetTicketCountRef instance;

   static {
      SetTicketCountRef ref = new SetTicketCountRef(NewYearMockIntents.class, "setTicketCount", "getSetTicketCount()Lru/evlarex/mvi/UiIntentFactory1;", 0);
      instance = ref;
   }

   public SetTicketCountRef(Class cls, String name, String signature, int binding) {
      
      super(cls, name, signature, binding);
   }

   @Override
   public Object get(Object candidate) {
      // Throws ClassCastException unless candidate is a NewYearMockIntents.
      return ((NewYearMockIntents) candidate).setTicketCount;
   }
}
