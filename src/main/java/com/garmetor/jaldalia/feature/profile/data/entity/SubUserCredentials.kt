/*
 * Holds sub-user credentials decoded from JSON, mapping snake_case keys onto camelCase properties;
 * tokenExpire stays an unparsed string.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubUserCredentials(
    @SerialName("id") val id: Long,
    @SerialName("token") val token: String,
    @SerialName("token_expire") val tokenExpire: String,
    @SerialName("secret_id") val secretId: String,
)
