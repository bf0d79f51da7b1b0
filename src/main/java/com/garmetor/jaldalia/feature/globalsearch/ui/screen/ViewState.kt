/*
 * Screen state that the view model replaces by copying. Typing and clearing drive the query,
 * loading and error fields, while separate flows set each list and its filled flag.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.UiError
import com.garmetor.jaldalia.feature.globalsearch.ui.entity.Trader
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

@Immutable
data class ViewState(
    val isLoading: Boolean = false,
    val error: UiError? = null,
    val searchQuery: String = "",
    val instruments: List<InstrumentUi> = emptyList(),
    val instrumentsExpanded: Boolean = false,
    val showInstrumentsExpandButton: Boolean = false,
    val isInstrumentsFilled: Boolean = false,
    val traders: List<Trader> = emptyList(),
    val tradersExpanded: Boolean = false,
    val showTradersExpandButton: Boolean = false,
    val isTradersFilled: Boolean = false,
)
