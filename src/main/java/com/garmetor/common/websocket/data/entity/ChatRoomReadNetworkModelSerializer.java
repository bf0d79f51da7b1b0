/*
 * Returns the `$serializer` singleton of `ChatRoomReadNetworkModel`, the same instance the sealed
 * serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomReadNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomReadNetworkModel.$serializer.INSTANCE;
  }
}
