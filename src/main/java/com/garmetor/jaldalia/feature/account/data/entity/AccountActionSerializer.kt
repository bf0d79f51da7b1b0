/*
 * Reads a list of AccountActionType that arrives either as a JSON array or as an object whose
 * values are the items.
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object AccountActionSerializer : JsonTransformingSerializer<List<AccountActionType>>(ListSerializer(AccountActionType.Companion.serializer() as KSerializer<AccountActionType>)) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonArray) element else {
            // {"a":X,"b":Y} becomes [X,Y] and the keys are dropped; a primitive fails here, as
            // jsonObject throws.
            JsonArray(element.jsonObject.values.toList())
        }
    }
}
