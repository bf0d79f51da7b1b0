/*
 * Singleton property reference to EventListIntents.selectCalendarEventsTab, a one-argument intent;
 * EventListFeature passes INSTANCE to i() and registers the only handler that sets both a reducer
 * and a side action.
 */
package app.events;

import f80.a0_2;

public final class SelectCalendarEventsTabReference extends a0_2 {
   public static final SelectCalendarEventsTabReference INSTANCE = new SelectCalendarEventsTabReference(EventListIntents.class, "selectCalendarEventsTab", "getSelectCalendarEventsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EventListIntents) receiver).selectCalendarEventsTab;
   }

   public SelectCalendarEventsTabReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
