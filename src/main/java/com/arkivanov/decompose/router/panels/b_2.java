/*
 * Builds a new serializer for PanelsWebNavigation.HistoryItemKey on each call, forwarding three
 * serializers for MC, DC and EC in the order they are passed.
 */
package com.arkivanov.decompose.router.panels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class b_2 {
   @NotNull
   public final <MC, DC, EC> KSerializer serializer(@NotNull KSerializer typeSerial0, @NotNull KSerializer typeSerial1, @NotNull KSerializer typeSerial2) {
      return new PanelsWebNavigation.HistoryItemKey.$serializer<>(typeSerial0, typeSerial1, typeSerial2);
   }
}
