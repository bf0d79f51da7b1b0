/*
 * Singleton property reference to TradeLimitsIntents.toggleStopLossConfiguration.
 * TradeLimitsFeature passes it to intentFlow so the stop-loss toggle intent reaches
 * ToggleFlagReducer mode 1. The get method casts the receiver before reading the field.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleStopLossProperty extends PropertyReference1Impl {
   public static final ToggleStopLossProperty INSTANCE = new ToggleStopLossProperty(TradeLimitsIntents.class, "toggleStopLossConfiguration", "getToggleStopLossConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((TradeLimitsIntents)receiver).toggleStopLossConfiguration;
   }

   public ToggleStopLossProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
