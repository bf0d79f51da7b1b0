/*
 * Wraps SubUserCredentials, which arrive under the JSON key auth but are exposed as credentials.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubUserResponse(
    @SerialName("auth")
    val credentials: SubUserCredentials,
)
