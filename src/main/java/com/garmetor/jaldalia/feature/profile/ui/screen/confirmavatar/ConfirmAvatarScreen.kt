/*
 * Shows the confirm-avatar screen by passing the model and intents to MviScreen, which draws
 * ConfirmAvatarContent, and forwards the model's screen events to the flow engine.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.navigateBack
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * @param model An instance of [ConfirmAvatarViewModel] created using [rememberViewModel]
 */
@Composable
public fun ConfirmAvatarScreen(
    model: ConfirmAvatarViewModel = rememberViewModel()
) {
    // Remembered so recomposition reuses one intents object instead of creating a new one each
    // time.
    val intents = remember { ViewIntents() }
    val flowEngine = rememberFlowEngine()
    MviScreen(model, intents) { viewState, viewIntents ->
        ConfirmAvatarContent(viewState, viewIntents)
    }

    // Keyed on model, so collection restarts only when the model changes; collectLatest cancels
    // handling of an event still running when a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> {
                        flowEngine.navigateBack()
                    }

                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}
