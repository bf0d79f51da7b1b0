/*
 * Returns the shared `$serializer` singleton of `ChatRoomNetworkModel` for encoding and decoding
 * that model with `kotlinx.serialization`.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomNetworkModel.$serializer.INSTANCE;
  }
}
