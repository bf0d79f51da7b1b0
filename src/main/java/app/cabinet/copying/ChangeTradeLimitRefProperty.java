/*
 * A second property reference that reads the same changeTradeLimit field of TradeLimitsIntents.
 * TradeLimitsFeature uses it to feed the stop-loss limit reducer, while ChangeTradeLimitProperty
 * feeds the take-profit one.
 */
package app.cabinet.copying;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTradeLimitRefProperty extends PropertyReference1Impl {
   public static final ChangeTradeLimitRefProperty INSTANCE = new ChangeTradeLimitRefProperty(TradeLimitsIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((TradeLimitsIntents)receiver).changeTradeLimit;
   }

   public ChangeTradeLimitRefProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
