/*
 * A closed set of four result cases, where only AccountDetails carries data and the other three
 * are stateless singletons.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.Account

sealed class ApplicationResult {
    @Immutable
    data class AccountDetails(val account: Account) : ApplicationResult()
    data object Verification : ApplicationResult()
    data object SetUsername : ApplicationResult()
    data object More : ApplicationResult()
}
