/*
 * Double member of the PolymorphicValue family. Its conversions delegate to ComposeUtils with this
 * instance. Equality and hashing work on the exact bit pattern of the wrapped double.
 */
package app.values;

import app.compose.util.ComposeUtils;

import com.garmetor.core.data.network.entity.PolymorphicValue;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public final class DoubleValue implements PolymorphicValue {
    @NotNull
    public static final DoubleValueSerializers Companion = new DoubleValueSerializers();
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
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
        if (obj instanceof DoubleValue) {
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which agrees with the bit-based hashCode.
            return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        // Matches Double.hashCode. For 1.0 the bits are 0x3FF0000000000000, so high 0x3FF00000 XOR
        // low 0 gives 1072693248.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final String toString() {
        return "DoubleValue(value=" + this.value + ")";
    }
}
