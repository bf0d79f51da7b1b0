/*
 * Serializable record of a name with old and current string values; the JSON key old_value maps to
 * oldValue.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfoRequestResponse(
    @SerialName("name") val name: String,
    @SerialName("old_value") val oldValue: String,
    @SerialName("value") val value: String,
)
