/*
 * Returns the `$serializer` singleton of `ChatRoomOpenNetworkModel`, the same instance the sealed
 * serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomOpenNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomOpenNetworkModel.$serializer.INSTANCE;
  }
}
