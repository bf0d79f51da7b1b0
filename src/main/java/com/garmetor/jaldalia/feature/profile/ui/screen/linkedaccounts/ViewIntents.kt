/*
 * Declares the two actions the screen can send: choosing an account by its id, and leaving the
 * screen.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts

import com.garmetor.common.feature.profile.domain.entity.Account
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val chooseAccount: UiIntentFactory1<Account.Id> = intent("chooseAccount")
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
