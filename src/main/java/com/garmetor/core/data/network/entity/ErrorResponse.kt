package com.garmetor.core.data.network.entity

import com.garmetor.core.data.network.serialization.ExpectedMapStringSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.Serializable

/**
 * Data model representing the structure of an error response from the server.
 *
 * @property code Optional error code from the server, if provided.
 * @property message Optional error message.
 * @property result Optional result string from the server, if available.
 * @property errors Map of errors from the server, empty when absent.
 * @property attempts Optional attempts information with a cooldown.
 */
@Serializable
data class ErrorResponse(
    @Serializable(with = PolymorphicValueSerializer::class)
    val code: PolymorphicValue? = null,
    val message: String? = null,
    val result: String? = null,

    @Serializable(with = ExpectedMapStringSerializer::class)
    val errors: Map<String, String> = mapOf(),
    val attempts: AttemptsResponse? = null
)
