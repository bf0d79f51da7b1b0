/*
 * Results the search flow hands back: either the symbol of a picked instrument or the user id of a
 * picked trader.
 */
package com.garmetor.jaldalia.feature.globalsearch.routing

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId

sealed interface GlobalSearchFlowResult {

    @Immutable
    data class Instruments(val symbol: Symbol) : GlobalSearchFlowResult

    @Immutable
    data class Trader(val id: UserId) : GlobalSearchFlowResult
}
