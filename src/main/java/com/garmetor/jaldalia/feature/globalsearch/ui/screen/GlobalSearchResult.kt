/*
 * One-off results the search screen emits to leave it, carrying either an instrument's symbol or a
 * trader's user id.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId

@Immutable
sealed interface GlobalSearchResult {
    @Immutable
    data class NavigateToInstrument(val symbol: Symbol) : GlobalSearchResult

    @Immutable
    data class NavigateToTrader(val id: UserId) : GlobalSearchResult
}
