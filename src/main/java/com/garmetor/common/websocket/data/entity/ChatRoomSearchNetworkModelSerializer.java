/*
 * Returns the `$serializer` singleton of `ChatRoomSearchNetworkModel`, the same instance the
 * sealed serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomSearchNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomSearchNetworkModel.$serializer.INSTANCE;
  }
}
