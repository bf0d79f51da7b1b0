/*
 * Creates a new Panels serializer on each call from three serializers, forwarded in the order they
 * arrive, matching the type parameters MC, DC and EC.
 */
package com.arkivanov.decompose.router.panels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
   @NotNull
   public final <MC, DC, EC> KSerializer serializer(@NotNull KSerializer typeSerial0, @NotNull KSerializer typeSerial1, @NotNull KSerializer typeSerial2) {
      return new Panels.$serializer<>(typeSerial0, typeSerial1, typeSerial2);
   }
}
