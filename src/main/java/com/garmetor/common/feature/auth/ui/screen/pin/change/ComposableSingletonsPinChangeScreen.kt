/*
 * Renders the PIN change screen from a ViewState and sends every user action back through
 * ViewIntents callbacks, keeping no state of its own. The top bar's leading control depends on the
 * current input stage, and the PIN indicator reflects the typed code length, loading and mismatch
 * error. Keyboard input goes out as intents and returns as a new state. A titleContent lambda
 * shows a stage's subtitle inside an AnimatedContentScope.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.auth.ui.component.PinInput
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.NumericKeyboard
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ScreenContent(state: ViewState, intents: ViewIntents) {
    // System back calls the same navigateBack intent as the top bar buttons, so every exit path
    // behaves the same.
    OnBackPressedHandler(onBack = intents.navigateBack)
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopAppBar(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
            title = {
                when (state.inputStage) {
                    // Only the current-PIN and first new-PIN stages get a Cancel text button; a
                    // new InputStage value needs its own branch in this when.
                    ViewState.InputStage.CurrentInput,
                    ViewState.InputStage.NewFirstInput -> TextButton(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onClick = intents.navigateBack,
                        content = { Text(stringResource(R.string.cancel)) }
                    )
                    // The repeat stage shows a back arrow instead, but it still calls
                    // navigateBack, just as Cancel does.
                    ViewState.InputStage.NewRepeatInput -> TopAppBar.BackAction(onClick = intents.navigateBack)
                }
            },
            actions = {
                TextButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = intents.resetPin,
                    content = { Text(stringResource(R.string.enterPin_forgotButton_title)) }
                )
            }
        )
        Spacer(Modifier.height(16.dp))

        Title(state.inputStage, Modifier.padding(horizontal = 16.dp))
        WSpacer(Modifier.heightIn(min = 16.dp))

        // The indicator only gets a count, not the digits: with currentCode "12", filledCount is
        // 2.
        PinInput(
            filledCount = state.currentCode.length,
            isLoading = state.showProgressBar,
            isError = state.showCodeMismatchError,
            onErrorDismiss = intents.dismissMismatchError
        )
        WSpacer(Modifier.heightIn(min = 16.dp))

        // Digits and deletions leave only as intents; this screen never changes currentCode
        // itself, so the new length arrives with the next ViewState.
        NumericKeyboard(
            false,
            onDigit = intents.addDigit,
            onClear = intents.deleteDigit,
            modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 40.dp)
        )
    }
}

// Centered subtitle shown for the given PIN input stage.
internal val titleContent: @Composable AnimatedContentScope.(ViewState.InputStage) -> Unit = { stage ->
    Text(
        text = stage.toSubtitle(),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
        textAlign = TextAlign.Center
    )
}
