/*
 * Returns the `$serializer` singleton of `RoomNetworkModel` for encoding and decoding that model
 * directly.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RoomNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return RoomNetworkModel.$serializer.INSTANCE;
  }
}
