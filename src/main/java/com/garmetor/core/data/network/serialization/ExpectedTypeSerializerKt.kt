/*
 * Maps JSON primitives to Kotlin primitive types, choosing the conversion from the reified type
 * parameter. Decoding reads the raw JsonElement through asJsonDecoder, so it works only with the
 * Json format. Booleans go through the lenient deserializeBoolean.
 */
package com.garmetor.core.data.network.serialization

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Types other than the six listed fail with IllegalStateException.
 */
private inline fun <reified T> serializePrimitive(encoder: Encoder, value: T): Unit = when (T::class) {
    Double::class -> encoder.encodeDouble(value as Double)
    Float::class -> encoder.encodeFloat(value as Float)
    Long::class -> encoder.encodeLong(value as Long)
    Int::class -> encoder.encodeInt(value as Int)
    Boolean::class -> encoder.encodeBoolean(value as Boolean)
    String::class -> encoder.encodeString(value as String)

    else -> error("Unknown element type")
}

private inline fun <reified T> deserializePrimitive(decoder: Decoder): T {
    val element = decoder.asJsonDecoder().decodeJsonElement()
    // content is the unquoted text, so both 5 and "5" decode to Int 5. Unparsable text throws
    // NumberFormatException.
    check(element is JsonPrimitive) { "Expected primitive type" }
    return when (T::class) {
        Double::class -> element.content.toDouble() as T
        Float::class -> element.content.toFloat() as T
        Long::class -> element.content.toLong() as T
        Int::class -> element.content.toInt() as T
        Boolean::class -> deserializeBoolean(element) as T

        String::class -> element.content as T

        else -> error("Unknown element type")
    }
}

// Accepts strict booleans as well as numbers, where any positive number means true
private fun deserializeBoolean(element: JsonPrimitive): Boolean {
    // JSON null has no content, so it fails here with IllegalStateException.
    val content = checkNotNull(element.contentOrNull) { "Expected not null value" }
    val result = when {
        // toBooleanStrict is case-sensitive. "True" is therefore not a boolean, and since it is
        // not a number either, it reaches the error branch.
        content.toBooleanStrictOrNull() != null -> content.toBooleanStrict()
        content.toLongOrNull() != null -> content.toLong() > 0L
        // Only text that does not parse as Long reaches this branch. For example, "0.5" gives true
        // and "-1e3" gives false.
        content.toDoubleOrNull() != null -> content.toDouble() > 0.0

        else -> error("Expected boolean type")
    }
    return result
}

/**
 * These serializers read the raw JSON element, so any format other than Json fails with
 * IllegalStateException.
 */
internal fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: error("This serializer can be used only with Json format, got ${this::class}")

/**
 * Reads a boolean leniently: "true"/"false", or a number where any positive number means true.
 */
internal fun JsonPrimitive.toBoolean(): Boolean = deserializeBoolean(this)
