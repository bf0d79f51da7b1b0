/*
 * A serializable auth response typed as ApiResponse. It wraps a required AuthModel together with
 * an optional code, security user and Google two-factor flag.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    @SerialName("auth")
    val auth: AuthModel,
    @SerialName("code")
    val code: String?,
    @SerialName("securityUser")
    val securityUser: SecurityUserModel?,
    @SerialName("open_google_2f")
    val openGoogle2f: Boolean? = false,
) : ApiResponse
