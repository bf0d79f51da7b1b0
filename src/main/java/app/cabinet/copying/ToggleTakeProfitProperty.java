/*
 * Singleton property reference to TradeLimitsIntents.toggleTakeProfitConfiguration.
 * TradeLimitsFeature uses it to select the take-profit toggle intent, whose handler is
 * ToggleFlagReducer mode 0. The get method reads that field after casting the receiver.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleTakeProfitProperty extends PropertyReference1Impl {
   public static final ToggleTakeProfitProperty INSTANCE = new ToggleTakeProfitProperty(TradeLimitsIntents.class, "toggleTakeProfitConfiguration", "getToggleTakeProfitConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((TradeLimitsIntents)receiver).toggleTakeProfitConfiguration;
   }

   public ToggleTakeProfitProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
