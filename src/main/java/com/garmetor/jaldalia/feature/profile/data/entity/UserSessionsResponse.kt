/*
 * Serializable wrapper that holds the sessions result under a result key.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class UserSessionsResponse(
    val result: UserSessionsRequestResult,
)
