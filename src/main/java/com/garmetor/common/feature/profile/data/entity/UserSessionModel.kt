/*
 * Describes one entry of the sessions list, decoded from JSON, with a numeric id.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike UserMainSessionModel, platform may also be null here, and date_active still maps to
 * dateActive.
 */
@Serializable
data class UserSessionModel(
    val id: Int,
    val device: String,
    val agent: String,
    val platform: String?,
    val ip: String,
    @SerialName("date_active") val dateActive: String,
    val city: String?,
    val country: String?,
)
