/*
 * Decodes the list of deposit result Data entries even when the JSON holds a single object instead
 * of an array.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

internal object DataResultSerializer :
    JsonTransformingSerializer<List<PostDepositRequestResponse.Result.Data>>(
        ListSerializer(PostDepositRequestResponse.Result.Data.serializer()),
    ) {
    /**
     * Only reading is changed; encoding still writes a plain array.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonArray) {
            element
        } else {
            // A lone object {...} becomes [{...}], so the list serializer returns one Data.
            JsonArray(listOf(element))
        }
    }
}
