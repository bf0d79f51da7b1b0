/*
 * Serializable holder of nullable flags for Google, SMS and email authentication.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SecurityUserModel(
    val authGoogle: Boolean?,
    val authSms: Boolean?,
    val authEmail: Boolean?
)
