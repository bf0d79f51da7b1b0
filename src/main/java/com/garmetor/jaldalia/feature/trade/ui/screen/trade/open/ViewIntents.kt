/*
 * Declares the open-trade screen's user actions as named intent factories: no-argument ones for
 * navigation, opening and top-up, and one-argument ones carrying a mode or an edited text field
 * value.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val switchMode: UiIntentFactory1<ActiveTrade.Instrument.Mode> = intent<ActiveTrade.Instrument.Mode>("switchMode")
    /**
     * Carries the whole TextFieldValue, so selection travels with the text.
     */
    val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")
    val changeOpeningPrice: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeOpeningPrice")
    val openTrade: UiIntentFactory0 = intent("openTrade")
    val topUpPrimaryAccount: UiIntentFactory0 = intent("topUpPrimaryAccount")
}
