/*
 * Draws the PIN-setup screen as one top-aligned column: app bar, a title for the current input
 * stage, a fixed subtitle, the PIN dots and a numeric keypad. All shown data comes from ViewState,
 * and keypad presses and error dismissal go back through ViewIntents, so the screen keeps no state
 * of its own. renderSubtitle is a separate centered text helper for an input stage.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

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
import com.garmetor.uikit.component.NumericKeyboard
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The AnimatedContentScope receiver means this can be called only inside an animated-content
 * block, where it shows the subtitle text for the given stage.
 */
@Composable
internal fun AnimatedContentScope.renderSubtitle(stage: ViewState.InputStage) {
    Text(
        text = stage.toSubtitle(),
        style = AppTheme.typography.headline5,
        color = AppTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
    )
}
@Composable
internal fun renderScreen(
    state: ViewState,
    intents: ViewIntents,
) {
    // Back presses are swallowed while the PIN is being set
    OnBackPressedHandler({})
    // Padding is applied before the background, so the keypad stays clear of the system navigation
    // bar and the background covers only the padded area.
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar()

        Spacer(modifier = Modifier.height(16.dp))

        // Title receives the input stage, so its text changes with the current step.
        Title(Modifier.padding(horizontal = 16.dp), state.inputStage)

        Text(
            modifier = Modifier.padding(12.dp),
            text = stringResource(R.string.pinSetup_subtitle),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
        )

        // This spacer and the one below PinInput are each at least 16dp high, and they set the
        // gaps around the PIN dots.
        WSpacer(Modifier.heightIn(min = 16.dp))

        // filledCount is the length of the typed code, so each entered digit fills one more dot;
        // for example, a code of "12" fills two.
        PinInput(
            filledCount = state.currentCode.length,
            isLoading = state.showProgressBar,
            isError = state.showCodeMismatchError,
            onErrorDismiss = intents.dismissMismatchError,
        )

        WSpacer(Modifier.heightIn(min = 16.dp))

        // The arguments are positional: a false flag, then the digit callback, the delete callback
        // and the padding, which leaves 40dp free at the bottom edge.
        NumericKeyboard(
            false,
            intents.addDigit,
            intents.deleteDigit,
            Modifier.padding(
                start = 40.dp,
                top = 0.dp,
                end = 40.dp,
                bottom = 40.dp,
            ),
        )
    }
}
