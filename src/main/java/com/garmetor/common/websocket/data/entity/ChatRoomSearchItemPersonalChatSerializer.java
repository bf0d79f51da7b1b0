/*
 * Returns the `$serializer` singleton of `ChatRoomSearchItem$PersonalChat` for encoding and
 * decoding that nested search item type directly.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomSearchItemPersonalChatSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomSearchItem$PersonalChat.$serializer.INSTANCE;
  }
}
