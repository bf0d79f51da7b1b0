/*
 * Draws the login-provider screen as a composable lambda that takes a view state and its intents.
 * The system back gesture and the top bar's back button both call the same navigateBack intent.
 * Below the top bar, a centered area shows either an error panel with a retry button or a loader,
 * chosen only by state.hasError.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsLoginProviderScreen {
    /**
     * Because this is a val in an object, MviScreen gets the same lambda instance on every call,
     * not a new one on each recomposition.
     */
    val screenContent: @Composable (ViewState, ViewIntents) -> Unit =
        { state, intents -> renderScreenContent(state, intents) }

    @Composable
    private fun renderScreenContent(state: ViewState, intents: ViewIntents) {
        OnBackPressedHandler(onBack = intents.navigateBack)

        // navigationBarPaddings comes before background in the chain, so the background is drawn
        // only inside the padded area.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(color = AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                navigationIcon = {
                    renderBackAction(intents)
                }
            )

            // Fills the space below the top bar and centers its one child, which is either the
            // error panel or the loader.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarPaddings()
            ) {
                // There is no separate content view: any state where hasError is false shows the
                // spinner.
                if (state.hasError) {
                    Column(
                        modifier = Modifier.padding(horizontal = 48.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.error),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.headline3,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            text = state.errorMessage?.resolveRef() ?: stringResource(R.string.checkInternetAndRetry_error),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Center
                        )
                        // Only fires the retry intent. The panel stays until a state arrives with
                        // hasError set to false.
                        SecondaryButton(
                            onClick = intents.retry,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(R.string.tryAgain))
                        }
                    }
                } else {
                    CircularLoader()
                }
            }
        }
    }

    @Composable
    private fun renderBackAction(intents: ViewIntents) {
        // Uses the same navigateBack intent as the system back handler, so both exits take one
        // path.
        TopAppBar.BackAction(intents.navigateBack)
    }
}
