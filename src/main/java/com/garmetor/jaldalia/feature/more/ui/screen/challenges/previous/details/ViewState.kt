/*
 * Immutable state for the details screen: the challenge paired with its successful previous
 * ranking, both taken unchanged from the view model's constructor.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge

@Immutable
data class ViewState(
    val challenge: Challenge,
    val ranking: ChallengePreviousRanking.Success,
)
