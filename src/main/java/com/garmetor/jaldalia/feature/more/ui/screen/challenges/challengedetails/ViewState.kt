/*
 * Holds an immutable snapshot of one challenge, a visibility flag for its previous rankings, and
 * those rankings, which default to an empty list when omitted.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking

@Immutable
internal data class ViewState(
    val challenge: ChallengeCurrent.Challenge,
    val previousRankingsVisible: Boolean,
    val previousRankings: List<ChallengePreviousRanking> = emptyList(),
)
