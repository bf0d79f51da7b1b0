/*
 * Sealed outcomes the signals screen reports: open the filter, or open an instrument for a given
 * Symbol.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.Symbol

@Immutable
sealed interface SignalsResult {
  @Immutable
  public data object OpenFilter : SignalsResult

  @Immutable
  public data class OpenInstrument(
    public val symbol: Symbol,
  ) : SignalsResult
}
