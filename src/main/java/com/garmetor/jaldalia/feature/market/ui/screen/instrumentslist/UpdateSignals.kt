/*
 * Returns a ViewState copy whose Symbol-keyed signals map is replaced as a whole.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.Symbol

internal suspend fun ViewState.updateSignals(signals: Map<Symbol, Signal>): ViewState = copy(signals = signals)
