/*
 * Immutable state that the challenge screen renders: the current challenge and its previous
 * rankings.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking

@Immutable
data class ViewState(
    val challenge: AnniversaryChallengeCurrent.Challenge,
    val previousRankingsVisible: Boolean,
    val previousRankings: List<ChallengePreviousRanking> = emptyList(),
)
