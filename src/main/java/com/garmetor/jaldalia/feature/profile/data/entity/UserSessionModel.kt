/*
 * Describes one session entry decoded from JSON by kotlinx.serialization.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Platform, city and country accept null; the JSON key date_active fills dateActive.
 */
@Serializable
data class UserSessionModel(
    val id: Int,
    val device: String,
    val agent: String,
    val platform: String?,
    val ip: String,
    @SerialName("date_active")val dateActive: String,
    val city: String?,
    val country: String?
)
