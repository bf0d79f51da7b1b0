/*
 * Models the two outcomes the challenge details screen can hand back: opening one previous
 * ranking, or listing all previous challenges of a challenge.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge

@Immutable
internal sealed interface ChallengeDetailsResult {

    /**
     * Holds only a ranking in the Success state, so no other ranking state can be passed on.
     */
    @Immutable
    data class PreviousChallengeDetails(
        val ranking: ChallengePreviousRanking.Success,
    ) : ChallengeDetailsResult

    @Immutable
    data class AllPreviousChallenges(
        val challenge: Challenge.Active,
    ) : ChallengeDetailsResult
}
