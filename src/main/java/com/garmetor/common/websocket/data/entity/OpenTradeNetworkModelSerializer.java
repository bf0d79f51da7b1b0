/*
 * Returns the `$serializer` singleton of `OpenTradeNetworkModel` for encoding and decoding that
 * model with `kotlinx.serialization`.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenTradeNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return OpenTradeNetworkModel.$serializer.INSTANCE;
  }
}
