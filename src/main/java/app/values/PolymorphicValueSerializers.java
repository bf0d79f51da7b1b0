/*
 * Singleton accessor for the serializer of the whole PolymorphicValue family. It returns the
 * shared PolymorphicValueSerializer.INSTANCE on every call.
 */
package app.values;

import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PolymorphicValueSerializers {
    public static final PolymorphicValueSerializers INSTANCE = new PolymorphicValueSerializers();

    @NotNull
    public final KSerializer serializer() {
        return PolymorphicValueSerializer.INSTANCE;
    }
}
