/*
 * Exposes the addWidget intent factory of a ConfigureIntents as a property reference;
 * PendingOrdersPresenter passes INSTANCE to intentFlow to bind the add-widget use case.
 */
package app.widgetconfig;

import app.reflect.PropertyReference;

public final class AddWidgetReference extends PropertyReference {
   public static final AddWidgetReference INSTANCE = new AddWidgetReference(ConfigureIntents.class, "addWidget", "getAddWidget()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public AddWidgetReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly; a receiver of any other type fails the cast.
      return ((ConfigureIntents) receiver).addWidget;
   }
}
