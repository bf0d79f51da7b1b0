/*
 * Describes one session as decoded by kotlinx.serialization from a JSON object.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key date_active fills dateActive, and only city and country accept null.
 */
@Serializable
data class UserMainSessionModel(
    val device: String,
    val agent: String,
    val platform: String,
    val ip: String,
    @SerialName("date_active") val dateActive: String,
    val city: String?,
    val country: String?,
)
