/*
 * Property reference to the selectTab factory of ConfigureIntents; PendingOrdersPresenter uses
 * INSTANCE to route tab selection into a StateUpdateLambda reducer.
 */
package app.widgetconfig;

import app.reflect.PropertyReference;

public final class SelectTabReference extends PropertyReference {
   public static final SelectTabReference INSTANCE = new SelectTabReference(ConfigureIntents.class, "selectTab", "getSelectTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public SelectTabReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly; other receiver types fail the cast.
      return ((ConfigureIntents) receiver).selectTab;
   }
}
