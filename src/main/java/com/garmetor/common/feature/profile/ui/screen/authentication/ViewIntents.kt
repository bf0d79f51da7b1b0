/*
 * Named intent factories that the authentication screen's UI fires, each made by intent with its
 * own string key. Only the alternative-auth selection carries a value, the id of the chosen
 * method.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.FinancialAltAuth
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Immutable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val toggleGoogle: UiIntentFactory0 = intent("toggleGoogle")
    val toggleSms: UiIntentFactory0 = intent("toggleSms")
    val toggleEmail: UiIntentFactory0 = intent("toggleEmail")
    val selectTransitionsAltAuth: UiIntentFactory1<FinancialAltAuth.Method.Id> = intent<FinancialAltAuth.Method.Id>("selectTransitionsAltAuth")
}
