/*
 * Deserializes a body whose only field, result, holds a VerificationAltAuthModel.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class VerificationAltAuthResponse(
    val result: VerificationAltAuthModel
)
