/*
 * Returns the shared generated serializer instance for TransientSavedState; every call yields the
 * same INSTANCE.
 */
package com.arkivanov.decompose.router.children;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class b_2 {
   @NotNull
   public final KSerializer serializer() {
      return TransientSavedState.$serializer.INSTANCE;
   }
}
