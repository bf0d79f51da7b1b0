/*
 * Declares the screen's two user intents, each created by the base class's intent helper under its
 * own name string.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import androidx.compose.runtime.Stable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openTechSupport: UiIntentFactory0 = intent("openTechSupport")
}
