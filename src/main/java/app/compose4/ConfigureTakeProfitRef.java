/*
 * Exposes the configureTakeProfit intent of ScreenIntents as a singleton property reference, so
 * callers can pass the property itself rather than its current value.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureTakeProfitRef extends PropertyReference1Impl {
  public static final ConfigureTakeProfitRef INSTANCE = new ConfigureTakeProfitRef(ScreenIntents.class, "configureTakeProfit", "getConfigureTakeProfit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

  public ConfigureTakeProfitRef(Class klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public final Object get(Object $receiver) {
    // The receiver must be a ScreenIntents or the cast throws.
    return ((ScreenIntents)$receiver).configureTakeProfit;
  }
}
