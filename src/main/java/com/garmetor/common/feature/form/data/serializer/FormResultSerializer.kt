/*
 * Decodes JSON into the matching FormResult subtype by testing each registered serializer's first
 * field name as a key in the object. Unmatched objects fail with an error.
 */
package com.garmetor.common.feature.form.data.serializer

import com.garmetor.common.feature.form.data.entity.FormResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal class FormResultSerializer(
    private val serializers: Set<KSerializer<out FormResult>>
): JsonContentPolymorphicSerializer<FormResult>(FormResult::class) {

    // Picks the first serializer whose first field name is present in the JSON object
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FormResult> =
        serializers.firstOrNull {
            // A key holding JSON null still matches, since it yields JsonNull rather than null.
            // jsonObject throws if the element is not an object, and when two serializers share a
            // first field, set order decides.
            element.jsonObject[it.descriptor.getElementName(0)] != null
        } ?: error("Unknown form response: No response serializers registered for this kind of form: $element")
}
