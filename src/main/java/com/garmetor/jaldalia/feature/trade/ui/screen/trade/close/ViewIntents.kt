/*
 * Declares the screen's user actions as named intent factories: going back, editing the volume
 * text field, and closing a position partially or completely.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")

    val closePartially: UiIntentFactory0 = intent("closePartially")

    /**
     * Registered under the name "close" rather than the property's own name.
     */
    val closeCompletely: UiIntentFactory0 = intent("close")
}
