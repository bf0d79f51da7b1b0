/*
 * Pairs the object under the main key with the sessions list, both decoded from JSON.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSessionsRequestResult(
    val main: UserMainSessionModel,
    val sessions: List<UserSessionModel>,
)
