/*
 * Reflective property reference to TradeSummaryIntents.navigateBack, which TradeSummaryModel.b
 * passes to its i method. get reads the field directly and casts the receiver to
 * TradeSummaryIntents.
 */
package app.ui.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
   public static final NavigateBackReference INSTANCE = new NavigateBackReference(TradeSummaryIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public NavigateBackReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradeSummaryIntents)receiver).navigateBack;
   }
}
