/*
 * Returns the serializer held in PolymorphicBase.serializerLazy. Kotlin's Lazy computes it on the
 * first getValue() call and hands back that same value on later calls.
 */
package app.serialization;

import com.garmetor.jaldalia.feature.more.data.entity.PolymorphicBase;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccessor {
   @NotNull
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)PolymorphicBase.serializerLazy).getValue();
   }
}
