/*
 * Exposes the toggleFavorite intent of ScreenIntents as a singleton property reference; unlike its
 * siblings, its getter signature names a zero-argument intent factory.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleFavoriteRef extends PropertyReference1Impl {
  public static final ToggleFavoriteRef INSTANCE = new ToggleFavoriteRef(ScreenIntents.class, "toggleFavorite", "getToggleFavorite()Lru/evlarex/mvi/UiIntentFactory0;", 0);

  public ToggleFavoriteRef(Class klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public final Object get(Object $receiver) {
    // The receiver must be a ScreenIntents or the cast throws.
    return ((ScreenIntents)$receiver).toggleFavorite;
  }
}
