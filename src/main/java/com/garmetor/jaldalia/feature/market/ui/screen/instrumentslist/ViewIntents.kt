/*
 * Declares the instruments list screen's user actions as named intent factories. No-argument
 * factories cover plain actions, and one-argument factories carry an instrument, symbol, volume
 * text, selector type or sort choice.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    /**
     * Buy and sell each carry the instrument the action applies to.
     */
    val buy: UiIntentFactory1<InstrumentUi> = intent<InstrumentUi>("buy")

    val sell: UiIntentFactory1<InstrumentUi> = intent<InstrumentUi>("sell")

    /**
     * Registered under the key "trade", not the property's own name.
     */
    val openTrade: UiIntentFactory0 = intent("trade")

    /**
     * Carries the whole TextFieldValue, so cursor and selection travel with the typed volume text.
     */
    val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")

    val closeTradeSheet: UiIntentFactory0 = intent("closeTradeSheet")

    val showSelector: UiIntentFactory1<SelectorType> = intent<SelectorType>("showSelector")

    val hideSelector: UiIntentFactory0 = intent("hideSelector")

    val changeSortPeriod: UiIntentFactory1<SortPeriodUI> = intent<SortPeriodUI>("changeSortPeriod")

    val changeSortType: UiIntentFactory1<SortTypeUI> = intent<SortTypeUI>("changeSortType")

    val topUp: UiIntentFactory0 = intent("topUp")

    val openDetails: UiIntentFactory1<Symbol> = intent<Symbol>("openDetails")
}
