/*
 * Draws the PIN login screen from a state object and an intents holder: a top bar with a
 * forgot-PIN button, a title, PIN dots with an optional error caption, and a numeric keyboard.
 * User actions leave only through members of viewIntents, while state and the extra parameters
 * only feed what is shown. isActionButtonsEnabled, loginInProgress and errorText are passed in by
 * the caller rather than read from state.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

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
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.auth.ui.component.PinInput
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NumericKeyboard
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

// Composable lambdas of the PIN login screen.
internal object ComposableSingletonsPinLoginScreenKt {

    /**
     * Kept as a field of the singleton so one lambda instance is reused on every call to
     * PinScreenContent.
     */
    val forgotPinButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(id = R.string.enterPin_forgotButton_title))
    }

    /**
     * Back presses go to the navigateBack intent. errorText, when not empty, is shown under the
     * PIN dots.
     */
    @Composable
    fun PinScreenContent(
        state: ViewState,
        viewIntents: ViewIntents,
        isActionButtonsEnabled: Boolean,
        loginInProgress: Boolean,
        errorText: String,
    ) {
        val intents = viewIntents
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(color = AppTheme.colors.surfaceBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopAppBar {
                // The forgot-PIN button fires resetPin and is disabled whenever
                // isActionButtonsEnabled is false.
                TextButton(
                    onClick = intents.resetPin,
                    enabled = isActionButtonsEnabled,
                    content = forgotPinButtonContent,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
            // Fixed 16dp gap, unlike the two minimum-height spacers further down.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.enterPin_title),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            WSpacer(Modifier.heightIn(min = 16.dp))
            // Dot count is the length of currentCode, so "123" fills three dots; loginInProgress
            // shows loading, and dismissing the error fires dismissMismatchError.
            PinInput(
                filledCount = state.currentCode.length,
                isLoading = loginInProgress,
                isError = state.showPinError,
                onErrorDismiss = intents.dismissMismatchError,
            )
            // An empty errorText leaves out the caption entirely, along with its 16dp top padding.
            if (errorText.isNotEmpty()) {
                Text(
                    text = errorText,
                    modifier = Modifier.padding(top = 16.dp, start = 24.dp, end = 24.dp),
                    color = AppTheme.colors.contentNegative,
                    style = AppTheme.typography.caption1,
                )
            }
            WSpacer(Modifier.heightIn(min = 16.dp))
            // Arguments are positional, so their order must match NumericKeyboard's parameters:
            // fingerprint flag, add and remove handlers, padding, then the biometric login
            // handler.
            NumericKeyboard(
                state.showFingerprintAuthAction,
                intents.addDigit,
                intents.removeDigit,
                Modifier.padding(
                    start = 40.dp,
                    top = 0.dp,
                    end = 40.dp,
                    bottom = 40.dp,
                ),
                intents.loginWithBiometry,
            )
        }
    }
}
