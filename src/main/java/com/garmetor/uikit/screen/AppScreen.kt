/*
 * Shows an MVI screen through MviScreen and routes the model's screen events to the current
 * FlowEngine: NavigateBack goes back, and ScreenResult is passed to accept.
 */
package com.garmetor.uikit.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.navigateBack
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun <VS : Any, VI : BaseViewIntents, R, VM : BaseViewModel<VS, VI, R>> AppScreen(
    model: VM,
    content: @Composable (VS, VI) -> Unit,
): R? {
    val flowEngine: FlowEngine = LocalFlowEngine.current

    MviScreen(model, content)

    // Keyed on model, so a new model cancels the old collection and starts collecting its events.
    LaunchedEffect(model) {
        // collectLatest cancels an unfinished handler when a newer event arrives.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }

    // Always null; results reach the flow through accept.
    return null
}
