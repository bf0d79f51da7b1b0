/*
 * Renders the hint screen for a dashboard result. The result must be a DashboardResult.Hint,
 * because any other subtype fails the cast when composed.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable

import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.HintScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult

class HintResultContent(private val result: DashboardResult) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HintScreen(
            title = (result as DashboardResult.Hint).title,
            htmlData = result.htmlData
        )
    }
}
