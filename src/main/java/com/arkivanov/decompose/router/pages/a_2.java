/*
 * Creates a fresh Pages serializer on each call, using the given serializer for its type argument
 * C.
 */
package com.arkivanov.decompose.router.pages;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
   @NotNull
   public final <C> KSerializer serializer(@NotNull KSerializer typeSerial0) {
      return new Pages.$serializer<>(typeSerial0);
   }
}
