/*
 * Returns the `$serializer` singleton of `ChatRoomNewMessageNetworkModel`, so callers can encode
 * or decode that single model type directly.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomNewMessageNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomNewMessageNetworkModel.$serializer.INSTANCE;
  }
}
