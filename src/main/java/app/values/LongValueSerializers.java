/*
 * Companion for LongValue whose serializer method always returns the shared serializer INSTANCE.
 */
package app.values;

import com.garmetor.core.data.network.entity.PolymorphicValue$LongValue$$serializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LongValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PolymorphicValue$LongValue$$serializer.INSTANCE;
    }
}
