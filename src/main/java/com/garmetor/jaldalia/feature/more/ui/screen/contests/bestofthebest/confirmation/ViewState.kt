/*
 * An immutable data class holding a load state that defaults to Ready, the contest info, an
 * account type string and an account that stays null unless supplied.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo

@Immutable
data class ViewState(
    val confirmationParticipationLoadState: ContentLoadState = ContentLoadState.Ready,
    val contestInfo: ContestInfo,
    val accountType: String,
    val account: Account? = null
)
