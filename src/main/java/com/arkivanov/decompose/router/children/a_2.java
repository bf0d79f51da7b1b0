/*
 * Returns the single generated kotlinx.serialization serializer for SavedState, shared across
 * calls.
 */
package com.arkivanov.decompose.router.children;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
   @NotNull
   public final KSerializer serializer() {
      return SavedState.$serializer.INSTANCE;
   }
}
