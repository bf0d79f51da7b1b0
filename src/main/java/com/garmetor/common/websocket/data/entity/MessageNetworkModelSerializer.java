/*
 * Returns the `$serializer` singleton of `MessageNetworkModel` for encoding and decoding that
 * model with `kotlinx.serialization`.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return MessageNetworkModel.$serializer.INSTANCE;
  }
}
