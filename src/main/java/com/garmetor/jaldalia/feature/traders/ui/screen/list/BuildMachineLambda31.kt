/*
 * Derives the trading card layout from the settings list and stores it in the view state. The
 * CopyingCardsMode selector picks minified or full cards, and full cards take their chart,
 * indicators and control panel flags from three separate toggle settings.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.common.feature.settings.domain.selectorSettingSelected
import com.garmetor.common.feature.settings.domain.toggleSettingToggled
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.entity.TradingCards
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView

private class BuildMachineLambda31 : suspend (ViewState, List<Settings>) -> ViewState
{
    override suspend operator fun invoke(state: ViewState, settings: List<Settings>): ViewState
    {
        val selectorEntry = settings.selectorSettingSelected(SelectorSettings.CopyingCardsMode)
        // A selector value other than Minified or Full yields null, so the state then holds no
        // card view.
        val cardView = when
        {
            (selectorEntry == TradingCards.Minified) -> CardView.Minified
            (selectorEntry == TradingCards.Full) -> CardView.Full(
                chart = settings.toggleSettingToggled(ToggleSettings.CopyingChart),
                indicators = settings.toggleSettingToggled(ToggleSettings.CopyingIndicators),
                controlPanel = settings.toggleSettingToggled(ToggleSettings.CopyingControls)
            )
            else -> null
        }
        // Only cardView changes; the state's other fields are copied unchanged.
        return state.copy(
            cardView = cardView
        )
    }
}
