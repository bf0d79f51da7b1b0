/*
 * Chooses which SubmitAccountWithdrawalResponse subtype to decode by looking at the raw JSON
 * object's keys before any field is read.
 */
package com.garmetor.common.feature.otp.data.serializer

import com.garmetor.common.feature.otp.data.entity.SubmitAccountWithdrawalResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object SubmitAccountWithdrawalResponseSerializer : JsonContentPolymorphicSerializer<SubmitAccountWithdrawalResponse>(
    SubmitAccountWithdrawalResponse::class
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SubmitAccountWithdrawalResponse> {
        // jsonObject throws IllegalArgumentException when the body is an array or a primitive, so
        // such payloads fail here.
        val element = element.jsonObject
        return when {
            // Only the presence of the key counts: a "next" key with any value, even null, selects
            // NextStep, and every other object, including an empty one, decodes as Success.
            element.containsKey(NEXT_MARKER) -> {
                SubmitAccountWithdrawalResponse.NextStep.serializer()
            }

            else -> {
                SubmitAccountWithdrawalResponse.Success.serializer()
            }
        }
    }

    private const val NEXT_MARKER = "next"
}
