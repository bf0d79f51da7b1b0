/*
 * Reads a currency code from any JSON primitive, quoted or not, and writes it back as a JSON
 * string.
 */
package com.garmetor.core.data.network.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object CurrencySerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        // A JSON null decodes as JsonNull, which is a JsonPrimitive whose content is "null", so it
        // passes the check below and becomes an empty string, just as the string "null" does.
        val element = (decoder.asJsonDecoder().decodeJsonElement())
        check(element is JsonPrimitive) {
            "Expected primitive type"
        }
        // A literal "null" currency is mapped to an empty string
        return if (element.content == "null") "" else element.content
    }
}
