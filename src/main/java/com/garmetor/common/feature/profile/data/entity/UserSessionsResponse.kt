/*
 * Top-level JSON envelope whose decoded data sits under the result key.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSessionsResponse(
    val result: UserSessionsRequestResult,
)
