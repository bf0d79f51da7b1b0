/*
 * Singleton Kotlin PropertyReference1Impl for NavigationIntents.navigateBack; get reads that field
 * from the receiver it is given, and NavigationFeature passes INSTANCE to i() to get
 * back-navigation intents.
 */
package app.navigation4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
   public static final NavigateBackReference INSTANCE = new NavigateBackReference(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((NavigationIntents) receiver).navigateBack;
   }

   public NavigateBackReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
