/*
 * Declares the two user intents the verification screen can send: choosing a stage, which carries
 * that stage, and navigating back.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val selectStage: UiIntentFactory1<ViewState.Stage> = intent<ViewState.Stage>("confirm")

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
