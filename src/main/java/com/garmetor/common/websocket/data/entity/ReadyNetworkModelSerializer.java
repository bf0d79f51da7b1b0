/*
 * Returns the `$serializer` singleton of `ReadyNetworkModel`, the same instance the sealed
 * serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReadyNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ReadyNetworkModel.$serializer.INSTANCE;
  }
}
