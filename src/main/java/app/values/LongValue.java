/*
 * Long member of the PolymorphicValue family. Its conversions delegate to ComposeUtils, and
 * equality and hashing depend only on the wrapped long.
 */
package app.values;

import app.compose.util.ComposeUtils;

import app.interop.Utils;

import com.garmetor.core.data.network.entity.PolymorphicValue;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public final class LongValue implements PolymorphicValue {
    @NotNull
    public static final LongValueSerializers Companion = new LongValueSerializers();
    public final long value;

    public LongValue(long value) {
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
        if (obj instanceof LongValue) {
            return this.value == ((LongValue) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high half into the low half, as Long.hashCode does. For -1L, all ones XOR
        // 0x00000000FFFFFFFF leaves 0xFFFFFFFF00000000, whose low 32 bits give 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Utils.concatWithLong(this.value, "LongValue(value=", ")");
    }
}
