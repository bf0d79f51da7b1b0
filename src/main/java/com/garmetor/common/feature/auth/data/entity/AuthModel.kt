/*
 * A serializable auth payload that maps the JSON keys token_expire and secret_id onto expires and
 * secret. id is required, and the other fields are nullable but have no defaults.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthModel(
    @SerialName("id")
    val id: Long,
    @SerialName("token")
    val token: String?,
    @SerialName("token_expire")
    val expires: String?,
    @SerialName("secret_id")
    val secret: String?,
)
