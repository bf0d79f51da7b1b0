/*
 * Exposes the changeTrade intent of ScreenIntents as a singleton property reference, so callers
 * can pass the property itself instead of its value.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTradeRef extends PropertyReference1Impl {
  public static final ChangeTradeRef INSTANCE = new ChangeTradeRef(ScreenIntents.class, "changeTrade", "getChangeTrade()Lru/evlarex/mvi/UiIntentFactory1;", 0);

  public ChangeTradeRef(Class klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public final Object get(Object $receiver) {
    // Throws ClassCastException if the receiver is not a ScreenIntents.
    return ((ScreenIntents)$receiver).changeTrade;
  }
}
