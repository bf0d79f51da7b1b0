/*
 * Stateless singleton member of PolymorphicValue for a value that carries nothing. Its conversions
 * go to ComposeUtils like the other variants. Its serializer is created lazily on the first
 * request and reused afterwards.
 */
package app.values;

import app.compose.util.ComposeUtils;

import app.serializer.traders.SerializerProvider;

import com.garmetor.core.data.network.entity.PolymorphicValue;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import lazyinit.LazyFactory;
import lazyinit.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public final class UnknownValue implements PolymorphicValue {
    @NotNull
    public static final UnknownValue INSTANCE = new UnknownValue();
    /**
     * Built under PUBLICATION mode, so concurrent first callers may each run the provider, yet all
     * of them receive the same stored serializer.
     */
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(10));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean asBoolean() {
        return ComposeUtils.isTruthy(this);
    }

    @Override
    public final double asDouble() {
        return ComposeUtils.toDouble(this);
    }

    @Override
    public final String asString() {
        return ComposeUtils.toStringValue(this);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any UnknownValue equals any other, even a separately created instance, which is
        // consistent with the constant hash code below.
        return this == obj || (obj instanceof UnknownValue);
    }

    @Override
    public final int hashCode() {
        // A fixed hash is required because every instance is equal to every other.
        return 538411930;
    }

    @Override
    public final String toString() {
        return "UnknownValue";
    }
}
