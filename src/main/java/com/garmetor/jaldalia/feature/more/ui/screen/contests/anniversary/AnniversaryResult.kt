/*
 * Three immutable outcomes of the anniversary screen: an active challenge, a completed one, or a
 * completed one with its ranking; being sealed, a when over them can be exhaustive.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge

@Immutable
sealed interface AnniversaryResult {
    @Immutable
    data class Challenge(val challenge: AnniversaryChallenge.Active) : AnniversaryResult
    @Immutable
    data class CompletedChallenge(val challenge: AnniversaryChallenge.Completed) : AnniversaryResult
    /**
     * Only a Success ranking can be held here.
     */
    @Immutable
    data class CompletedChallengeRanking(
        val challenge: AnniversaryChallenge.Completed,
        val ranking: ChallengePreviousRanking.Success,
    ) : AnniversaryResult
}
