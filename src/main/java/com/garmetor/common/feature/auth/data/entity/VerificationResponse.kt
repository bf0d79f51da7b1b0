/*
 * Deserializes a body whose only field, verification, holds a VerificationModel.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class VerificationResponse(
    val verification: VerificationModel
)
