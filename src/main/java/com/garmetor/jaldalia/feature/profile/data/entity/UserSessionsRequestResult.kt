/*
 * Decodes a response that pairs one main session record with a list of UserSessionModel entries.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSessionsRequestResult(
    val main: UserMainSessionModel,
    val sessions: List<UserSessionModel>
)
