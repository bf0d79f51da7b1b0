/*
 * Property reference to the changeSearchQuery factory of ConfigureIntents; PendingOrdersPresenter
 * hands INSTANCE to intentFlow so search intents reach a StateUpdateLambda reducer.
 */
package app.widgetconfig;

import app.reflect.PropertyReference;

public final class ChangeSearchQueryReference extends PropertyReference {
   public static final ChangeSearchQueryReference INSTANCE = new ChangeSearchQueryReference(ConfigureIntents.class, "changeSearchQuery",
         "getChangeSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ChangeSearchQueryReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly; a receiver of another type fails the cast.
      return ((ConfigureIntents) receiver).changeSearchQuery;
   }
}
