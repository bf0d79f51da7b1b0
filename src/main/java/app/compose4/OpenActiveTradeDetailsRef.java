/*
 * Exposes the openActiveTradeDetails intent of ScreenIntents as a singleton property reference, so
 * callers can pass the property itself instead of its value.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenActiveTradeDetailsRef extends PropertyReference1Impl {
  public static final OpenActiveTradeDetailsRef INSTANCE = new OpenActiveTradeDetailsRef(ScreenIntents.class, "openActiveTradeDetails", "getOpenActiveTradeDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

  public OpenActiveTradeDetailsRef(Class klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public final Object get(Object $receiver) {
    // The receiver must be a ScreenIntents or the cast throws.
    return ((ScreenIntents)$receiver).openActiveTradeDetails;
  }
}
