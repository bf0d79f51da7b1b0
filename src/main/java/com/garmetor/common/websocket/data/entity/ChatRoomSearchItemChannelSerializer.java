/*
 * Returns the `$serializer` singleton of `ChatRoomSearchItem$Channel` for encoding and decoding
 * that nested search item type.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomSearchItemChannelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomSearchItem$Channel.$serializer.INSTANCE;
  }
}
