/*
 * Returns the `$serializer` singleton of `ToggleFavoriteInstrumentNetworkModel`, the same instance
 * `SealedNetworkModelSerializer` pairs with that subclass.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ToggleFavoriteInstrumentNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ToggleFavoriteInstrumentNetworkModel.$serializer.INSTANCE;
  }
}
