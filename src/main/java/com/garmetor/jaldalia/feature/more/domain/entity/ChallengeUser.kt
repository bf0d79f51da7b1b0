/*
 * Holds one participant's entry in a challenge ranking, with points kept as text rather than a
 * number.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

@Immutable
data class ChallengeUser(
    val clientId: UserId,
    val username: String,
    val avatar: UrlPath?,
    val points: String,
    val rating: Int,
)
