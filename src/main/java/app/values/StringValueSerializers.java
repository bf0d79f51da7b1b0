/*
 * Companion for the string variant of PolymorphicValue that returns the shared serializer INSTANCE
 * on every call instead of building one.
 */
package app.values;

import com.garmetor.core.data.network.entity.PolymorphicValue$StringValue$$serializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StringValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PolymorphicValue$StringValue$$serializer.INSTANCE;
    }
}
