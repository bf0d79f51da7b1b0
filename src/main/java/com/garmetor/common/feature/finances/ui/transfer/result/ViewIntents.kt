/*
 * Declares three parameterless view intents, each created through the inherited intent() under its
 * own string key.
 */
package com.garmetor.common.feature.finances.ui.transfer.result

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val verifyWallet: UiIntentFactory0 = intent("verifyWallet")
    val repeat: UiIntentFactory0 = intent("repeat")
    val done: UiIntentFactory0 = intent("done")
}
