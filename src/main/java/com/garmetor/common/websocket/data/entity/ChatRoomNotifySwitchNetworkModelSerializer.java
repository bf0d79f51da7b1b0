/*
 * Returns the `$serializer` singleton of `ChatRoomNotifySwitchNetworkModel`, the same instance
 * `SealedNetworkModelSerializer` pairs with that subclass.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomNotifySwitchNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatRoomNotifySwitchNetworkModel.$serializer.INSTANCE;
  }
}
