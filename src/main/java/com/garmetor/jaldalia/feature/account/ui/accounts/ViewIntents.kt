/*
 * Declares the screen's intents. Those made with plain intent() carry no value and are handled
 * with intent0, while typed ones carry a payload read through intent1. Mode and platform are
 * nullable, so sending null clears that filter. interact carries the account together with the
 * chosen interaction.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import kotlin.Pair
import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val refresh = intent("refresh")
    val createAccount = intent("createAccount")

    val filterByMode = intent<Account.Mode?>("filterByMode")
    val selectTab = intent<ViewState.Tab>("selectTab")
    val filterByPlatform = intent<Account.Platform?>("filterByPlatform")
    val resetModeFilter = intent("filterModeFilter")
    val resetFilters = intent("resetFilters")
    val resetPlatformFilter = intent("resetPlatformFilter")

    val toggleHidden = intent("toggleHidden")
    val interact = intent<Pair<Account, Account.Interaction>>("toggleHidden")
    val setPrimary = intent<Account>("setPrimary")
    val confirmAccountRemove = intent<AccountId>("confirmAccountRemove")
    val confirmResetStatistics = intent<AccountId>("confirmResetStatistics")
}
