/*
 * Returns the `$serializer` singleton of `ChatRoomUserCountNetworkModel`, the same instance the
 * sealed serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomUserCountNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomUserCountNetworkModel.$serializer.INSTANCE;
  }
}
