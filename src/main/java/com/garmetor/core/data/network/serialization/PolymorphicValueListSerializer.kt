/*
 * Reads a list of PolymorphicValue entries that the JSON may send either as an array or as a
 * single bare value. Encoding is not transformed, so lists are always written as arrays.
 */
package com.garmetor.core.data.network.serialization

import com.garmetor.core.data.network.entity.PolymorphicValue
import java.util.Collections
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

object PolymorphicValueListSerializer :
    JsonTransformingSerializer<List<PolymorphicValue>>(ListSerializer(PolymorphicValueSerializer)) {
    /**
     * Any non-array element, including JSON null, is wrapped as a one-element array before
     * PolymorphicValueSerializer reads each entry.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonArray) {
            element
        } else {
            JsonArray(Collections.singletonList(element))
        }
}
