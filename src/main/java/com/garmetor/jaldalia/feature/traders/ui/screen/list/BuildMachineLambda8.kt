/*
 * Replaces the trader list of each category already in the view state with that category's list
 * from an update map.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

import kotlin.collections.emptyList

private class BuildMachineLambda8 : suspend (ViewState, Map<TradersCategory, List<Trader>>) -> ViewState
{
    override suspend operator fun invoke(state: ViewState, tradersUpdate: Map<TradersCategory, List<Trader>>): ViewState
    {
        // Iterates the state's categories, not the update's: categories found only in the update
        // are dropped, and a state category absent from the update gets an empty list.
        val traderStates = state.traderStates.mapValues { (category, stateCategory) ->

            val traders = tradersUpdate[category] ?: emptyList()
            stateCategory.copy(traders = traders)
        }
        return state.copy(traderStates = traderStates)
    }
}
