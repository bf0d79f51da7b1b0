/*
 * Declares the named intents the demo deposit screen can send, each built through
 * BaseViewIntents.intent with a string key.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val deposit: UiIntentFactory0 = intent("deposit")

    val confirmInput: UiIntentFactory0 = intent("confirmInput")

    /**
     * This intent is registered under the key "changeVolume", not "changeAmount", and it carries
     * the edited TextFieldValue.
     */
    val changeAmount: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")
}
