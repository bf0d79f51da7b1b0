/*
 * Holds the immutable confirmation screen state: a load state for the participation request that
 * starts as Ready, the contest info, the account type string and an optional account that is null
 * until set.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi

@Immutable
data class ViewState(
    val confirmationParticipationLoadState: ContentLoadState = ContentLoadState.Ready,
    val contestInfo: ContestInfoUi,
    val typeAccount: String,
    val account: Account? = null,
)
