package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * PIN code setup screen.
 *
 * Wires [PinSetViewModel]; back press calls [navigateBack] to pop this screen from the flow.
 *
 * @return always null; results are delivered to the flow engine.
 */
@Composable
fun PinSetScreen(
    model: PinSetViewModel = run {
        // View model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The model is looked up again only when the store changes; the cast throws if the store
        // returns another type.
        remember(store) {
            store.get(flowKey, PinSetViewModel::class, false) as PinSetViewModel
        }
    },
): PinSetResult? {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> renderScreen(state, intents) }

    // Handle navigation events emitted by the ViewModel (NavigateBack + ScreenResult).
    // NavigateBack → navigateBack() removes this screen from the flow.
    // ScreenResult → engine.accept() delivers the result to the flow.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it is still running.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }

    return null
}

@Composable
internal fun Title(
    modifier: Modifier = Modifier,
    stage: ViewState.InputStage
) {
    // Size changes between the two titles animate too; with clip = false the sliding text may draw
    // outside this node's bounds.
    AnimatedContent(
        modifier = modifier,
        targetState = stage,
        label = "title",
        transitionSpec = {
            when (targetState) {
                ViewState.InputStage.FirstInput -> {
                    // Returning to the first stage enters from the left and exits to the right,
                    // the reverse of the move to the repeat stage.
                    slideInHorizontally(animationSpec = spring(stiffness = Spring.StiffnessLow)) { size -> -size } + fadeIn() togetherWith
                            slideOutHorizontally(animationSpec = spring(stiffness = Spring.StiffnessLow)) { size -> size } + fadeOut()
                }

                // Moving to the repeat stage brings the new title in from the right and pushes the
                // old one out to the left.
                ViewState.InputStage.RepeatInput -> {
                    slideInHorizontally(animationSpec = spring(stiffness = Spring.StiffnessLow)) { size -> size } + fadeIn() togetherWith
                            slideOutHorizontally(animationSpec = spring(stiffness = Spring.StiffnessLow)) { size -> -size } + fadeOut()
                }
            }.using(
                SizeTransform(clip = false)
            )
        }
    ) { stage ->
        Text(stage.toSubtitle())
    }
}

@Composable
internal fun ViewState.InputStage.toSubtitle(): String {
    // This when has no else branch, so a new stage must be added here and in Title's
    // transitionSpec before it compiles.
    return when (this) {
        ViewState.InputStage.RepeatInput -> stringResource(R.string.setPin_title_repeatPin)
        ViewState.InputStage.FirstInput -> stringResource(R.string.pinSetup_title_normal)
    }
}
