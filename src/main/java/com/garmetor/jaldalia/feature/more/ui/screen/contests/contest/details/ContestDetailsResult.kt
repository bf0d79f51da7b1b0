/*
 * A sealed result type whose only case, SentApplication, carries the contest's ContestInfoUi
 * together with an account type string.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi

@Immutable
sealed interface ContestDetailsResult {

    @Immutable
    data class SentApplication(val contestInfo: ContestInfoUi, val typeAccount: String) :
        ContestDetailsResult
}
