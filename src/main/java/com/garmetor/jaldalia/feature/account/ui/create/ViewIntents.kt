/*
 * Names the user actions of the account-creation screen as intent factories, each obtained from
 * the inherited intent function under a string key. Nearly all take no argument and only signal
 * that the action happened.
 */
package com.garmetor.jaldalia.feature.account.ui.create

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@StabilityInferred(parameters = 0)
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val topUp: UiIntentFactory0 = intent("topUp")
    val done: UiIntentFactory0 = intent("done")
    val createRealAccount: UiIntentFactory0 = intent("createRealAccount")
    val createDemoAccount: UiIntentFactory0 = intent("createDemoAccount")
    /**
     * Only this factory carries a value, the chosen AccountsAvailability.Category, and it is
     * registered under the key selectAccountType.
     */
    val selectCategory: UiIntentFactory1<AccountsAvailability.Category> =
        intent<AccountsAvailability.Category>("selectAccountType")
    val updateForm: UiIntentFactory0 = intent("updateForm")
}
