/*
 * Reflective property reference to DepositIntents.navigateBack, kept as a single INSTANCE. get
 * casts the receiver to DepositIntents and returns the field, so a receiver of another type throws
 * ClassCastException.
 */
package app.deposit4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
   public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(DepositIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public NavigateBackProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DepositIntents)receiver).navigateBack;
   }
}
