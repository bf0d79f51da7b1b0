/*
 * Shows the PIN-change screen's animated title and forwards the view model's screen events to the
 * flow engine. By default the view model is looked up in the view model store under the current
 * flow key and remembered per store. MviScreen renders from state, and Title animates between
 * input stages with a slide whose direction depends on the stage change. toSubtitle maps each
 * stage to a translated string. Results travel through the flow engine, not through the return
 * value.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun PinChangeScreen(
    model: PinChangeViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a new flow key under the same store keeps the earlier model.
        remember(store) {
            // The cast throws ClassCastException if the stored entry is not a PinChangeViewModel.
            store.get(flowKey, PinChangeViewModel::class, false) as PinChangeViewModel
        }
    },
): PinChangeResult? {
    val flowEngine = LocalFlowEngine.current

    MviScreen(
        model = model,
    ) { state, _ ->
        Title(stage = state.inputStage)
    }

    // Keyed on the model, so collection restarts only for a new model. A newer event cancels
    // handling of an older one.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }

    // Always null; screen results are passed on through flowEngine.accept instead.
    return null
}

@Composable
internal fun Title(
    stage: ViewState.InputStage,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(
        targetState = stage,
        transitionSpec = {
            // Moving forward slides the new title in from the end, moving back slides it in from the start
            (
                if (
                    (initialState == ViewState.InputStage.CurrentInput && targetState == ViewState.InputStage.NewFirstInput) ||
                    targetState == ViewState.InputStage.NewRepeatInput
                ) {
                    // Offsets are the full content width. Going from CurrentInput to
                    // NewFirstInput, the new title starts one width to the right and the old one
                    // ends one width to the left. Any change into NewRepeatInput also takes this
                    // branch.
                    slideInHorizontally(spring(stiffness = 200f)) { it } + fadeIn() togetherWith
                        slideOutHorizontally(spring(stiffness = 200f)) { -it } + fadeOut()
                } else {
                    slideInHorizontally(spring(stiffness = 200f)) { -it } + fadeIn() togetherWith
                        slideOutHorizontally(spring(stiffness = 200f)) { it } + fadeOut()
                }
            ).using(SizeTransform(clip = false))
        },
        label = "title",
        modifier = modifier,
    ) { stage ->
        Text(text = stage.toSubtitle())
    }
}

@Composable
internal fun ViewState.InputStage.toSubtitle(): String {
    // The when is exhaustive over the enum, so adding a stage fails to compile until it gets a
    // subtitle.
    return when (this) {
        ViewState.InputStage.CurrentInput -> stringResource(R.string.changePin_currentPin_title)
        ViewState.InputStage.NewFirstInput -> stringResource(R.string.changePin_newPin_title)
        ViewState.InputStage.NewRepeatInput -> stringResource(R.string.setPin_title_repeatPin)
    }
}
