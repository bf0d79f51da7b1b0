/*
 * Reflective property reference to TradeSummaryIntents.closeAll, which TradeSummaryModel.b passes
 * to its i method. get reads the field directly, so the receiver must be a TradeSummaryIntents.
 */
package app.ui.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseAllReference extends PropertyReference1Impl {
   public static final CloseAllReference INSTANCE = new CloseAllReference(TradeSummaryIntents.class, "closeAll", "getCloseAll()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public CloseAllReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TradeSummaryIntents)receiver).closeAll;
   }
}
