/*
 * Runs global search as a one-screen flow: it pushes the search screen, waits for the result the
 * screen returns, and finishes with an instrument or trader result built from that choice.
 */
package com.garmetor.jaldalia.feature.globalsearch.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchResult
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchScreen

@Composable
internal fun GlobalSearchFlow(component: GlobalSearchFlowComponent): GlobalSearchFlowResult? =
	// The result leaves through the FlowDismiss event that finish emits, so this returns null.
	Flow(component, GlobalSearchFlowState) { _, _ ->
		BottomBarStateRestoreEffect(false)
		ScreenFlow {
			val screen: @Composable () -> GlobalSearchResult? = { GlobalSearchScreen() }
			// Wrapping in movableContentOf lets Compose move the screen within the composition
			// without losing its state.
			val screenResult = pushAndAwait(movableContentOf { screen() }, NodeAnimation.Horizontal)
			// A null or non-GlobalSearchResult value throws. Otherwise, an instrument's symbol or
			// a trader's id is carried into the matching flow result.
			when (val result = screenResult.result as? GlobalSearchResult
				?: error("expected GlobalSearchResult screen result but was ${screenResult.result}")) {
				is GlobalSearchResult.NavigateToInstrument
				-> finish(GlobalSearchFlowResult.Instruments(result.symbol))
				is GlobalSearchResult.NavigateToTrader
				-> finish(GlobalSearchFlowResult.Trader(result.id))
			}
		}
	}
