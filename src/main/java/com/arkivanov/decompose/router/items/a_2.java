/*
 * Builds a new Items serializer on every call, using the given serializer for its type argument C.
 */
package com.arkivanov.decompose.router.items;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
   @NotNull
   public final <C> KSerializer serializer(@NotNull KSerializer typeSerial0) {
      return new Items.$serializer<>(typeSerial0);
   }
}
