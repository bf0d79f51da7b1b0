/*
 * Reducer that stores the received signal in a copy of the view state.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.common.feature.signals.domain.entity.Signal

internal val applySignal: suspend (ViewState, Signal) -> ViewState =
    { m, signal -> m.copy(signal = signal) }
