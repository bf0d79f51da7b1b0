/*
 * Results the challenge screen can hand back to its flow. One carries a single previous ranking
 * with rating info, and the other carries the active challenge whose previous rankings are to be
 * listed.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge

@Immutable
sealed interface AnniversaryChallengeResult {

    @Immutable
    data class Previous(
        val ranking: ChallengePreviousRanking.Success.HasRatingInfo,
    ) : AnniversaryChallengeResult

    @Immutable
    data class AllPrevious(
        val challenge: AnniversaryChallenge.Active,
    ) : AnniversaryChallengeResult
}
