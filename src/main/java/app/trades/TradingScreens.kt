/*
 * Hosts the trades screen in Compose. screen resolves a TradesViewModel for the current screen
 * scope, renders it through BottomSheetScreen with contentLambda4 as its content, and starts the
 * view model's effect observation once per view model instance. loadingSkeleton draws a column of
 * four placeholder rows. The contentLambda values are prebuilt composable content holders,
 * initialized when the object is first accessed, so they already exist by the time screen runs.
 */
package app.trades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose7.ComposeBlockLambda
import app.ui.lambda.ComposableContent
import app.ui.screens.ScreenLambda
import app.ui.compose2.BottomSheetScreen
import app.ui.compose2.SkeletonItem
import app.flow.FlowCache
import app.flow.LocalScreenScope
import app.flow.screenScopeKey
import app.viewmodel.LocalViewModelResolver
import app.chart.ChartIcons

object TradingScreens {
    @Composable
    fun screen(
        // Resolves the view model keyed by the current screen scope.
        viewModel: TradesViewModel = run {
            val resolver = LocalViewModelResolver.current
            val key = screenScopeKey(LocalScreenScope.current)
            // Remembered per resolver instance, so recomposition reuses the same view model. The
            // cast throws ClassCastException if the resolver returns another type.
            remember(resolver) {
                resolver.resolve(key, TradesViewModel::class, false) as TradesViewModel
            }
        }
    ) {
        // Read here during composition, because a composition local cannot be read inside the
        // LaunchedEffect coroutine.
        val flowObserver = FlowCache.current
        BottomSheetScreen(viewModel, !ChartIcons.iconSettings.current, contentLambda4)
        // Keyed on viewModel, so observation restarts only when the instance changes. It is
        // cancelled when the screen leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.observeEffect(flowObserver)
        }
    }


    val contentLambda1 =
        ComposableContent(ComposeBlockLambda(7), false, 856153756)


    @Composable
    fun loadingSkeleton(
        paddingValues: Modifier,
    ) = Column(
        modifier = paddingValues.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Four full-width placeholders, spaced 24dp apart inside 16dp of horizontal padding on the
        // given modifier.
        repeat(4) {
            SkeletonItem(Float.NaN, 164, Modifier.fillMaxWidth())
        }
    }

    val contentLambda2 = ComposableContent(
        ComposeBlockLambda(9),
        false,
        976405082
    )

    val contentLambda3 = ComposableContent(
        ComposeBlockLambda(6),
        false,
        -550948799
    )

    val contentLambda4 = ComposableContent(
        ScreenLambda(18),
        false,
        -1385581082
    )

    val contentLambda5 = ComposableContent(
        ComposeBlockLambda(8),
        false,
        -1295816065
    )

}
