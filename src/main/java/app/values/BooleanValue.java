/*
 * Boolean member of the PolymorphicValue family. The asBoolean, asDouble and asString conversions
 * each pass this instance to ComposeUtils. Equality and hashing depend only on the wrapped flag.
 */
package app.values;

import app.compose.util.ComposeUtils;

import com.garmetor.core.data.network.entity.PolymorphicValue;

import glance.GlanceUtils;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public final class BooleanValue implements PolymorphicValue {
    @NotNull
    public static final BooleanValueSerializers Companion = new BooleanValueSerializers();
    public final boolean value;

    public BooleanValue(boolean value) {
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
        if (obj instanceof BooleanValue) {
            // Two instances are equal when their flags match, whatever their identity.
            return this.value == ((BooleanValue) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.value) {
            // Uses the same constants as Boolean.hashCode: true gives 1231 and false gives 1237,
            // so equal values hash alike.
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("BooleanValue(value=", ")", this.value);
    }
}
