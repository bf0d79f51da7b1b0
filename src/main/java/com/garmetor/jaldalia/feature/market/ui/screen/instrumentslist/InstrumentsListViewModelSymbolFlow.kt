package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

// Emits the trade cost of the selected symbol together with the balance and instrument data,
// or nothing while no symbol is selected.
internal suspend fun InstrumentsListViewModel.collectSymbolFlow(
    collector: FlowCollector<Any?>,
    symbol: Symbol?
) {
    val flow = if (symbol != null) {
        // combine emits nothing until the volume cost, the balance and the lot step have each
        // emitted once. transformLatest cancels the previous cost collection whenever the volume
        // changes.
        combine(
            viewStateFlow
                .mapDistinctChanges { it.tradedInstrument.volume }
                .transformLatest { volume -> collectTradeCost(this, symbol, volume) },
            accountsModel.balance,
            tradeModel.instrument(symbol).mapDistinctChanges { it.lotStep },
            ::combineResultMapper,
        )
    } else {
        // This completes at once, so emitAll returns without emitting anything while no symbol is
        // selected.
        emptyFlow()
    }
    collector.emitAll(flow)
}
