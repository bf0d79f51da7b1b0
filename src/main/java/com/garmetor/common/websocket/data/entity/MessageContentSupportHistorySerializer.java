/*
 * Returns the `$serializer` singleton of the nested `MessageContentNetworkModel.SupportHistory`
 * type for encoding and decoding support history content.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageContentSupportHistorySerializer {
  @NotNull
  public final KSerializer serializer() {
    return MessageContentNetworkModel.SupportHistory.$serializer.INSTANCE;
  }
}
