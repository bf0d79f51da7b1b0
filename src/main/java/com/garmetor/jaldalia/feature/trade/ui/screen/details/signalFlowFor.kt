/*
 * Maps the view model's state flow to a flow of signals, where each signal is the first one that
 * matches the current instrument.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.mapDistinctNotNullChanges

import kotlinx.coroutines.flow.mapNotNull

internal fun InstrumentDetailsViewModel.signalFlowFor(signals: Map<*, List<Signal>>) = viewStateFlow
    .mapDistinctNotNullChanges { viewState ->
        viewState.instrument
    }
    .mapNotNull { details ->
        // First signal matching either the instrument's symbol or its original symbol
        signals.values.flatten().firstOrNull { signal ->
            signal.symbol == symbol || signal.symbolOriginal == details.symbolOriginal
        }
    }
