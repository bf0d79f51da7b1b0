/*
 * Holds a sub-user's id, token, expiry and secret id. @SerialName maps the snake_case keys
 * token_expire and secret_id onto camelCase properties, and tokenExpire stays an unparsed String.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubUserCredentials(
    val id: Long,
    val token: String,
    @SerialName("token_expire")
    val tokenExpire: String,
    @SerialName("secret_id")
    val secretId: String,
)
