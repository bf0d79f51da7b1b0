/*
 * Returns the `$serializer` singleton of the nested `MessageContentNetworkModel.Link` type for
 * encoding and decoding link content.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageContentLinkSerializer {
  @NotNull
  public final KSerializer serializer() {
    return MessageContentNetworkModel.Link.$serializer.INSTANCE;
  }
}
