/*
 * Shows a full-screen prompt to update the app, with a theme-dependent image, a back action and an
 * update button wired to the view model's intents. The view model comes from the current flow's
 * view model store, and the UI is drawn through MviScreen. A separate effect turns the model's
 * screen events into navigation on the flow engine: back events navigate back, and results are
 * passed to accept.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun UpdateScreen(
    model: UpdateViewModel = run {
        // view model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the same instance is reused across recompositions; if the
        // flow key changed while the store stayed the same, no new model would be fetched.
        remember(store) {
            store.get(flowKey, UpdateViewModel::class, false) as UpdateViewModel
        }
    },
) {
    // Read here because composition locals can only be read in composable code; the effect below
    // captures this value.
    val paths = LocalFlowEngine.current

    // The state argument is ignored, so the content is the same whatever the state; only the
    // intents are used.
    MviScreen(model) { _, intents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )

            FullscreenMessage(
                content = {
                    Image(
                        painter = painterResource(
                            if (AppTheme.colors.isLight) {
                                com.garmetor.uikit.R.drawable.img_atom_light_1024
                            } else {
                                com.garmetor.uikit.R.drawable.img_atom_dark_1024
                            }
                        ),
                        contentDescription = null,
                    )
                },
                title = stringResource(R.string.updateApp_title),
                message = stringResource(R.string.updateApp_subtitle),
                onPrimaryClick = intents.update,
                primaryLabel = { Text(text = stringResource(R.string.updateApp_action_update)) },
            )
        }
    }

    // Keyed on model, so collection restarts only when a different view model is passed in.
    LaunchedEffect(model) {
        // collectLatest cancels unfinished handling when a newer event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> paths.navigateBack()
                is ScreenResult -> paths.accept(event)
            }
        }
    }
}
