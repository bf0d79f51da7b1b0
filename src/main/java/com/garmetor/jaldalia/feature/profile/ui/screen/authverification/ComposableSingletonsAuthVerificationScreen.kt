/*
 * Composable pieces of a screen that confirms a verification channel. lambda4 takes the view state
 * and intents, picks a title and description by the verified channel, and draws a fullscreen
 * message. That message uses lambda1 as its top icon and lambda2 and lambda3 as its button labels.
 * The continue button fires the next intent, while both the skip button and system back fire
 * navigateBack. When the state asks for it, a loader overlay is drawn over the message.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.R as UiKitR

/**
 * Composable lambdas of the auth verification screen.
 */
object ComposableSingletonsAuthVerificationScreen {

    internal val lambda1: @Composable () -> Unit = {
        val painter = if (AppTheme.colors.isLight()) {
            painterResource(UiKitR.drawable.img_lightning_light_1024)
        } else {
            painterResource(UiKitR.drawable.img_lightning_dark_1024)
        }

        Image(
            painter = painter,
            contentDescription = "lightning image",
        )
    }

    /**
     * Label for the primary button, which the message wires to the next intent.
     */
    internal val lambda2: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(TranslationsR.string.continue_action))
    }

    /**
     * Label for the secondary button, which fires navigateBack rather than an intent of its own.
     */
    internal val lambda3: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(TranslationsR.string.skip))
    }

    /**
     * Back presses and the skip button both go to navigateBack, so they behave the same.
     */
    internal val lambda4: @Composable (ViewState, ViewIntents) -> Unit = { viewState, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)

        var modifier = Modifier.fillMaxSize()
        modifier = modifier.systemBarPaddings().cutoutPadding()

        val (screenTitle, screenDescription) = when (viewState.authVerification) {
            AuthVerification.GoogleAuthenticator -> {
                stringResource(TranslationsR.string.twoFactorAuth_channelVerified_email_title) to
                    stringResource(TranslationsR.string.twoFactorAuth_channelVerified_google_email_description)
            }
            AuthVerification.Email -> {
                stringResource(TranslationsR.string.twoFactorAuth_channelVerified_email_title) to
                    stringResource(TranslationsR.string.twoFactorAuth_channelVerified_email_description)
            }
            AuthVerification.Sms -> {
                stringResource(TranslationsR.string.twoFactorAuth_channelVerified_sms_title) to
                    stringResource(TranslationsR.string.twoFactorAuth_channelVerified_sms_description)
            }
        }

        FullscreenMessage(
            modifier = modifier,
            topIcon = lambda1,
            title = screenTitle,
            description = screenDescription,
            primaryButtonText = lambda2,
            primaryButtonOnClick = viewIntents.next,
            secondaryButtonOnClick = viewIntents.navigateBack,
            secondaryButtonText = lambda3,
        )

        /* Overlays */
        if (viewState.showLoadingOverlay) {
            // Emitted after the message, so it draws on top of it; it uses a plain fillMaxSize
            // without inset padding, so it covers the whole screen.
            CircularLoaderWithOverlay(modifier = Modifier.fillMaxSize())
        }
    }
}
