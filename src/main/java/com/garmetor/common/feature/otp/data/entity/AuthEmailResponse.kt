/*
 * Holds the email auth result decoded from a JSON object's result field.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AuthEmailResponse(
    val result: AuthEmailResult,
)
