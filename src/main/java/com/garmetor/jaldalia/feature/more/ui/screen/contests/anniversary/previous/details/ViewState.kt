/*
 * Holds what the ranking details screen renders: the challenge in either of its cases, and a
 * ranking already narrowed to its Success case.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge

@Immutable
data class ViewState(
    val challenge: AnniversaryChallenge,
    val ranking: ChallengePreviousRanking.Success
)
