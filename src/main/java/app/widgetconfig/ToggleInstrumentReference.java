/*
 * Property reference to the toggleInstrument factory of ConfigureIntents; PendingOrdersPresenter
 * binds its intent flow to a TradeStateReducer created with the presenter itself.
 */
package app.widgetconfig;

import app.reflect.PropertyReference;

public final class ToggleInstrumentReference extends PropertyReference {
   public static final ToggleInstrumentReference INSTANCE = new ToggleInstrumentReference(ConfigureIntents.class, "toggleInstrument",
         "getToggleInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ToggleInstrumentReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly; a receiver of another type fails the cast.
      return ((ConfigureIntents) receiver).toggleInstrument;
   }
}
