/*
 * Returns the `$serializer` singleton of `QuoteNetworkModel`; `QuoteUpdateNetworkModel` uses a
 * separate custom serializer.
 */
package com.garmetor.common.websocket.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuoteNetworkModelSerializer {
  @NotNull
  public final KSerializer serializer() {
    return QuoteNetworkModel.$serializer.INSTANCE;
  }
}
