/*
 * Returns the single generated serializer for ItemsController.SavedState, the same INSTANCE on
 * every call.
 */
package com.arkivanov.decompose.router.items;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class b_2 {
   @NotNull
   public final KSerializer serializer() {
      return ItemsController.SavedState.$serializer.INSTANCE;
   }
}
