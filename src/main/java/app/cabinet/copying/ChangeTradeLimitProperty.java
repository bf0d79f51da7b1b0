/*
 * Kotlin property reference to TradeLimitsIntents.changeTradeLimit, kept as a singleton INSTANCE.
 * The get method casts the receiver to TradeLimitsIntents and reads the field, so any other
 * receiver type throws ClassCastException.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTradeLimitProperty extends PropertyReference1Impl {
   public static final ChangeTradeLimitProperty INSTANCE = new ChangeTradeLimitProperty(TradeLimitsIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((TradeLimitsIntents)receiver).changeTradeLimit;
   }

   public ChangeTradeLimitProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
