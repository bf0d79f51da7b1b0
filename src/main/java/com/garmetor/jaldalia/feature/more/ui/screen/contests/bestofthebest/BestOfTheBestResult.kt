/*
 * Defines the result this contest screen can produce; its only case carries the contest info and
 * an account type string.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo

@Immutable
sealed interface BestOfTheBestResult {

    @Immutable
    data class Application(
        val contestInfo: ContestInfo,
        val accountType: String,
    ) : BestOfTheBestResult
}
