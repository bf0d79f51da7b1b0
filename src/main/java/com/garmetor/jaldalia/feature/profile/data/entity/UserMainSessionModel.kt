/*
 * Serializable record of a device's agent, platform, IP address, last-active date string and
 * optional city and country.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The dateActive property is read from and written to the date_active key, and city and country
 * may be null.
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
