/*
 * Wraps one JSON scalar as a string, double, boolean or long variant, and each variant converts
 * itself to the other primitive forms. Encoding and decoding are handed to
 * PolymorphicValueSerializer, so callers read the value through asString, asDouble and asBoolean
 * without checking which variant they hold.
 */
package com.garmetor.core.data.network.entity

import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PolymorphicValueSerializer::class)
sealed interface PolymorphicValue {

    /**
     * Each variant implements these three conversions, and StringValue.asDouble is the only one of
     * them that can throw.
     */
    fun asString(): String
    fun asDouble() : Double
    fun asBoolean() : Boolean

    /**
     * The value's text as ExpectedStringSerializer reads it: 5, true and "x" give "5", "true" and "x".
     */
    fun parseExpectedString(): String = asString()

    @JvmInline
    @Serializable
    value class StringValue(val value: String) : PolymorphicValue {

        override fun asDouble(): Double {
            // Non-numeric text such as "abc" throws NumberFormatException.
            return value.toDouble()

        }

        override fun asBoolean(): Boolean {
            // This is true only for "true" in any letter case, so "yes" or "1" give false.
            return value.toBoolean()
        }

        override fun asString(): String = value

    }

    @JvmInline
    @Serializable
    value class DoubleValue(val value: Double) : PolymorphicValue {

        override fun asDouble(): Double {
            return value
        }

        override fun asBoolean(): Boolean {
            // toInt truncates toward zero first, so 0.9 gives false, 1.5 gives true and every
            // negative value gives false.
            return value.toInt() > 0
        }

        override fun asString(): String {
            return value.toString()
        }
    }

    @JvmInline
    @Serializable
    value class BooleanValue(val value: Boolean) : PolymorphicValue {

        override fun asDouble(): Double {
            // compareTo(false) is 1 for true and 0 for false, which gives 1.0 or 0.0.
            return value.compareTo(false).toDouble()
        }

        override fun asBoolean(): Boolean {
            return value
        }

        override fun asString(): String {
            return value.toString()
        }
    }

    @JvmInline
    @Serializable
    value class LongValue(val value: Long) : PolymorphicValue {

        override fun asDouble(): Double {
            return value.toDouble()
        }

        override fun asBoolean(): Boolean {
            // Only positive longs count as true, so 0 and negatives give false.
            return value > 0L
        }

        override fun asString(): String {
            return value.toString()
        }
    }
}
