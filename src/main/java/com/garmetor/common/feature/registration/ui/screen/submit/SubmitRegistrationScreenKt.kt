/*
 * Shows the final registration screen, whose title, description, image and button label are all
 * chosen from one state flag, state.isLongRegistration, while the image also depends on whether
 * the theme is light. The view model comes from the view-model store under the current flow key
 * unless a caller passes one in. The MviScreen block renders from state and intents, and a
 * separate effect forwards the model's screen events to the flow engine. The function always
 * returns null.
 */
package com.garmetor.common.feature.registration.ui.screen.submit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun SubmitRegistrationScreen(
    model: SubmitRegistrationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so the same view model instance is kept across recompositions until
        // the store changes; a different flowKey alone does not trigger a new lookup.
        remember(store) {
            store.get(flowKey, SubmitRegistrationViewModel::class, false) as SubmitRegistrationViewModel
        }
    },
): RegistrationStep.Stage? {
    // Read here in composable scope because LaunchedEffect's coroutine body cannot read
    // composition locals.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        LceContent(state.contentLoadState) {
            val modifier = Modifier.padding(vertical = 32.dp)
            // When the flag is true the "informationOnCheck" texts are used, otherwise the
            // "registrationComplete" ones; the image and button label below switch on the same
            // flag, so all four must change together.
            val title = if (state.isLongRegistration) {
                stringResource(R.string.informationOnCheckScreen_title)
            } else {
                stringResource(R.string.registrationCompleteScreen_title)
            }
            val description = if (state.isLongRegistration) {
                stringResource(R.string.informationOnCheckScreen_description)
            } else {
                stringResource(R.string.registrationCompleteScreen_description)
            }
            FullscreenMessage(
                {
                    // Two flags give four drawables, for example a long registration in a dark
                    // theme picks img_cursor_dark_1024.
                    val painter = if (state.isLongRegistration) {
                        if (AppTheme.colors.isLight) {
                            painterResource(com.garmetor.uikit.R.drawable.img_cursor_light_1024)
                        } else {
                            painterResource(com.garmetor.uikit.R.drawable.img_cursor_dark_1024)
                        }
                    } else {
                        if (AppTheme.colors.isLight) {
                            painterResource(com.garmetor.uikit.R.drawable.img_lightning_light_1024)
                        } else {
                            painterResource(com.garmetor.uikit.R.drawable.img_lightning_dark_1024)
                        }
                    }
                    Image(painter, "Registration is complete")
                },
                title,
                description,
                intents.proceed,
                {
                    Text(
                        if (state.isLongRegistration) {
                            stringResource(R.string.got_it)
                        } else {
                            stringResource(R.string.registrationCompleteScreen_button)
                        }
                    )
                },
                modifier,
            )
        }
    }
    // Forwards the screen's events to the flow engine.
    LaunchedEffect(model) {
        // A new event cancels the handling of the previous one if that handling is still suspended.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // No stage is ever produced here, so callers always receive null.
    return null
}
