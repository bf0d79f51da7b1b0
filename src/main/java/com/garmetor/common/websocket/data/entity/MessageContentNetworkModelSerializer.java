/*
 * Returns the `$serializer` singleton of `MessageContentNetworkModel` itself, distinct from the
 * serializers of its nested `Image`, `Link` and `SupportHistory` types.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageContentNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return MessageContentNetworkModel.$serializer.INSTANCE;
  }
}
