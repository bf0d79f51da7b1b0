/*
 * Works out how trading cards are displayed from the settings list and stores the result in
 * ViewState.instrumentDisplay. The selected TradingCardsMode picks Minified or Full, and only Full
 * also reads the chart, indicators and controls toggles.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.common.feature.settings.domain.selectorSettingSelected
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.entity.TradingCards
import com.garmetor.common.feature.settings.domain.toggleSettingToggled
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView

internal suspend fun ViewState.updateTradingCards(settings: List<Settings>): ViewState {
    val mode = settings.selectorSettingSelected(SelectorSettings.TradingCardsMode)
    // Toggles are read only in the Full branch; a mode that matches neither Minified nor Full ends
    // as null, and that null is stored as the display.
    val cardView = when {
        mode == TradingCards.Minified -> CardView.Minified
        mode == TradingCards.Full -> CardView.Full(
            chart = settings.toggleSettingToggled(ToggleSettings.TradingChart),
            indicators = settings.toggleSettingToggled(ToggleSettings.TradingIndicators),
            controls = settings.toggleSettingToggled(ToggleSettings.TradingControls),
        )
        else -> null
    }

    return copy(instrumentDisplay = cardView)
}
