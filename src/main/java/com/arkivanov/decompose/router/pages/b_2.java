/*
 * Creates a fresh SerializablePages serializer on each call, using the given serializer for type
 * argument C.
 */
package com.arkivanov.decompose.router.pages;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class b_2 {
   @NotNull
   public final <C> KSerializer serializer(@NotNull KSerializer typeSerial0) {
      return new SerializablePages.$serializer<>(typeSerial0);
   }
}
