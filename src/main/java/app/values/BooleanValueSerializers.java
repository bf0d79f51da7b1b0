/*
 * Companion for BooleanValue. Its serializer method hands back the shared serializer INSTANCE on
 * every call instead of building one.
 */
package app.values;

import com.garmetor.core.data.network.entity.PolymorphicValue$BooleanValue$$serializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BooleanValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PolymorphicValue$BooleanValue$$serializer.INSTANCE;
    }
}
