/*
 * Serializable recovery reply; no field has a default, so decoding fails when any key is missing.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PasswordRecoveryResponse(
    val id: Long,
    val type: PasswordRecoveryType,
    val token: String
)
