package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable
import messaging.DeliveryChannel

/**
 * No field has a default, so each must appear in decoded JSON.
 */
@Serializable
data class PasswordRecoveryResponse(
    val id: Long,
    val type: DeliveryChannel,
    val token: String
)
