/*
 * Supplies QuotesSerializer.INSTANCE from the serializer package as the serializer, returning the
 * same shared object on every call.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import com.garmetor.jaldalia.feature.dashboard.data.serializer.QuotesSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuotesSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return QuotesSerializer.INSTANCE;
   }
}
