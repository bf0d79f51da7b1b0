/*
 * Renders a fullscreen prompt that asks the user whether to turn on biometrics, shown by the event
 * host as a ViewEvent's content. The continue and skip buttons each first dismiss the presentation
 * through the host scope and then send allowBiometrics or denyBiometrics on the screen's intents,
 * so the dialog is closed before the choice is sent.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Keeps the screen's ViewIntents so that button clicks can be forwarded as intents;
 * useBiometricsDialog builds each instance.
 */
internal class BiometricsDialogContent(private val intents: ViewIntents) :
    ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // The background comes after the cutout and system bar padding, so it is drawn only inside
        // those insets. It comes before imePadding, so it still covers the area that the keyboard
        // inset takes.
        Column(
            modifier = Modifier
                .cutoutPadding()
                .systemBarsPadding()
                .background(AppTheme.colors.surfaceBackground)
                .imePadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Back presses are swallowed while the dialog is shown
            OnBackPressedHandler({})
            // The title and message come from translation resources, while the image and the
            // button labels are passed in as composable slots.
            FullscreenMessage(
                modifier = Modifier.fillMaxSize(),
                content = { renderPlaceholderImage() },
                title = stringResource(R.string.quickAccess_unknownBiometryType),
                message = stringResource(R.string.biometrySetup_description, ""),
                primaryLabel = { renderContinueButton() },
                onPrimaryClick = {
                    hostScope.dismissEventPresentation()
                    intents.allowBiometrics()
                },
                secondaryLabel = { renderSkipButton() },
                onSecondaryClick = {
                    hostScope.dismissEventPresentation()
                    intents.denyBiometrics()
                },
            )
        }
    }
}
