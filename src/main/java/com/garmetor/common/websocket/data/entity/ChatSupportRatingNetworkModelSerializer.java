/*
 * Returns the `$serializer` singleton of `ChatSupportRatingNetworkModel`, the same instance the
 * sealed serializer uses for it.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatSupportRatingNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return ChatSupportRatingNetworkModel.$serializer.INSTANCE;
  }
}
