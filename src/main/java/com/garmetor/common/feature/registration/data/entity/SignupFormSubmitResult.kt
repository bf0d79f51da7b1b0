/*
 * Decoded signup submit result that carries only the identifier string from the reply.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SignupFormSubmitResult(
    val identifier: String,
)
