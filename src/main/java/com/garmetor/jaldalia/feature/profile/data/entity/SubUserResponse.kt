/*
 * Wraps sub-user credentials, which the JSON delivers under the "auth" key.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubUserResponse(
    @SerialName("auth") val credentials: SubUserCredentials,
)
