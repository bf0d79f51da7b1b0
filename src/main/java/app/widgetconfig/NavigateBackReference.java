/*
 * Property reference to the navigateBack factory of ConfigureIntents; PendingOrdersPresenter
 * passes INSTANCE to intentFlow and binds a ScreenEffectCoroutine use case to it.
 */
package app.widgetconfig;

import app.reflect.PropertyReference;

public final class NavigateBackReference extends PropertyReference {
   public static final NavigateBackReference INSTANCE = new NavigateBackReference(ConfigureIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public NavigateBackReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Direct field read; the cast fails for any other receiver type.
      return ((ConfigureIntents) receiver).navigateBack;
   }
}
