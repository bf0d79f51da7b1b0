/*
 * Declares the linked-accounts screen's two user intents: choosing an account by its id, and
 * navigating back.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts

import com.garmetor.common.feature.profile.domain.entity.Account
import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val chooseAccount = intent<Account.Id>("chooseAccount")
    val navigateBack = intent("navigateBack")
}
