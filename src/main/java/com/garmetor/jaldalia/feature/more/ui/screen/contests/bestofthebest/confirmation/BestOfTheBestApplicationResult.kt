/*
 * Lists the four outcomes this confirmation step can report: AccountDetails carries an Account,
 * while More, SetUsername and Verification carry no data.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.Account

sealed class BestOfTheBestApplicationResult {
    @Immutable
    data class AccountDetails(
        val account: Account
    ) : BestOfTheBestApplicationResult()
    data object More : BestOfTheBestApplicationResult()
    data object SetUsername : BestOfTheBestApplicationResult()
    data object Verification : BestOfTheBestApplicationResult()
}
