/*
 * Shows a list of pending trades for cancelling all at once and connects its MVI view model to the
 * flow navigation engine. The view model is fetched from the composition's view model store by the
 * current flow key, with the trade list passed in. MviScreen renders the state and wires intents
 * into shared screen content. A launched effect forwards the model's events: NavigateBack goes to
 * the engine's back navigation and ScreenResult goes to engine.accept. SectionTitle and TradeItem
 * are the pieces the list content uses.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun CancelAllPendingTradesScreen(
    list: List<ActiveTrade.Instrument.Pending>,
    model: CancelAllPendingTradesViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a new list or flow key keeps the same view model for as long
        // as the store stays the same.
        remember(store) {
            store.get(flowKey, CancelAllPendingTradesViewModel::class, false, list) as CancelAllPendingTradesViewModel
        }
    },
) {
    // Read during composition because composition locals cannot be read inside the effect's
    // coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        ComposableSingletonsCancelAllPendingTradesScreen.screenContent(state, intents)
    }
    // Forward screen events of the view model to the flow engine
    LaunchedEffect(model) {
        // A new event cancels the handling of one still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}

@Composable
internal fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(start = 16.dp, bottom = 8.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2,
    )
}

@Composable
internal fun TradeItem(trade: ActiveTrade.Instrument.Pending, modifier: Modifier = Modifier) {
    TradeCard(
        {
            TradeCard.InstrumentIcon(trade.icon?.toUiModel(), direction = trade.direction)
        },
        {
            // The original symbol takes priority for the display name; symbol is used only when
            // symbolOriginal is null.
            val name = trade.symbolOriginal?.let { it.extractInstrumentName() }
                ?: trade.symbol.extractInstrumentName()
            // A weight of 1f lets this slot take the width the icon and quote slots leave free.
            TradeCard.InstrumentVolume(name, trade.direction, trade.volume, Modifier.weight(1f))
        },
        {
            TradeCard.QuoteWithLimit(trade.currentPrice, trade.openPrice, trade.direction, trade.type)
        },
        modifier.fillMaxWidth(),
    )
}
