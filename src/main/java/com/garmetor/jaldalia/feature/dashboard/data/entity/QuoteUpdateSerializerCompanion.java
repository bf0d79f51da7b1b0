/*
 * Returns QuoteUpdateSerializer.INSTANCE from the serializer package, so every call hands back
 * that one shared serializer object.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import com.garmetor.jaldalia.feature.dashboard.data.serializer.QuoteUpdateSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuoteUpdateSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return QuoteUpdateSerializer.INSTANCE;
   }
}
