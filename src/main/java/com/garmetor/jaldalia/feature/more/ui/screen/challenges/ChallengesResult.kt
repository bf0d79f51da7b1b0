/*
 * Holds what the view model emits when a challenge is picked: the details of an active one, the
 * dates of a completed week or month challenge, or a completed year challenge together with its
 * loaded ranking.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge

@Immutable
sealed interface ChallengesResult {
    @Immutable
    data class ChallengeDetails(
        val challenge: Challenge.Active
    ) : ChallengesResult

    @Immutable
    data class CompletedChallenge(
        val challenge: Challenge.Completed
    ) : ChallengesResult

    @Immutable
    data class CompletedChallengeRanking(
        val challenge: Challenge.Completed,
        val ranking: ChallengePreviousRanking.Success
    ) : ChallengesResult
}
