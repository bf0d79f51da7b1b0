/*
 * Companion for DoubleValue that returns the shared serializer INSTANCE on each call rather than
 * creating a new one.
 */
package app.values;

import com.garmetor.core.data.network.entity.PolymorphicValue$DoubleValue$$serializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DoubleValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PolymorphicValue$DoubleValue$$serializer.INSTANCE;
    }
}
