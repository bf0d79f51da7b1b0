/*
 * Holds an optional cooldown from the server's attempts payload.
 */
package com.garmetor.core.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing cooldown_seconds key leaves the field null.
 */
@Serializable
data class AttemptsResponse(
    @SerialName("cooldown_seconds")
    val cooldownSeconds: Long? = null
)
