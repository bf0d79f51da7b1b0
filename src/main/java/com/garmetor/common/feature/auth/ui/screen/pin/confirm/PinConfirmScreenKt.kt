/*
 * Renders the PIN confirmation screen and passes its view model's events on to the navigation flow
 * engine. The view model is looked up in the view model store under the current flow key.
 * MviScreen hands the layout the model's current state and its intents. Keypad presses go to
 * addDigit and deleteDigit. The current code's length and the progress and mismatch flags drive
 * the PIN indicator. The top bar offers close and forgot-PIN actions. A separate effect collects
 * screen events: NavigateBack pops the flow, and ScreenResult is accepted by the flow engine.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.auth.ui.component.PinInput
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.NumericKeyboard
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PinConfirmScreen(
    model: PinConfirmViewModel = run {
        val viewModelStore = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store alone, so the lookup runs again only when the store instance changes,
        // not when the flow key does.
        remember(viewModelStore) {
            (viewModelStore.get(flowKey, PinConfirmViewModel::class, false) as PinConfirmViewModel)
        }
    }
): PinConfirmResult? {
    val flowEngine = LocalFlowEngine.current
    MviScreen(
        model = model,
    ) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
                actions = {
                    TextButton(
                        onClick = intents.resetPin,
                        modifier = Modifier.padding(end = 16.dp),
                        content = { Text(stringResource(R.string.enterPin_forgotButton_title)) }
                    )
                },
                navigationIcon = { TopAppBar.CloseAction(onClick = intents.navigateBack) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.enterPin_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline5
            )
            WSpacer(Modifier.heightIn(min = 16.dp))
            // filledCount is the length of the code typed so far, so a current code of "123" gives
            // 3.
            PinInput(
                filledCount = state.currentCode.length,
                isLoading = state.showProgressBar,
                isError = state.showCodeMismatchError,
                onErrorDismiss = intents.dismissMismatchError
            )
            WSpacer(Modifier.heightIn(min = 16.dp))
            // Arguments are positional: the second and third wire key presses to addDigit and
            // deleteDigit.
            NumericKeyboard(
                false,
                intents.addDigit,
                intents.deleteDigit,
                Modifier.padding(start = 40.dp, end = 40.dp, bottom = 40.dp)
            )
        }
    }

    // Keyed on model, so collection restarts if a different view model instance is supplied and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels handling of the previous event if it is still suspended when the
        // next arrives.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }

    // Always null; outcomes leave this screen as ScreenResult events accepted by the flow engine.
    return null
}
