/*
 * Returns the `$serializer` singleton of the nested `MessageContentNetworkModel.Image` type for
 * encoding and decoding image content.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageContentImageSerializer {
  @NotNull
  public final KSerializer serializer() {
    return MessageContentNetworkModel.Image.$serializer.INSTANCE;
  }
}
