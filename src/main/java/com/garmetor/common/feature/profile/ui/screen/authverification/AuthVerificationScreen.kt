/*
 * Shows a channel-verified confirmation and passes the view model's events to the flow engine. The
 * public composable gets a view model scoped to the current flow key, with the verification as its
 * parameter. It renders the state through MviScreen and, in a LaunchedEffect, sends navigate-back
 * events and screen results to the engine. The inner composable picks title and description
 * strings by verification kind and wires the continue and skip buttons to intents.
 */
package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UikitR

@Composable
fun AuthVerificationScreen(
    verification: AuthVerification,
    model: AuthVerificationViewModel = run {
        // View model is scoped to the current flow and created with the verification as its parameter
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is keyed on the store only, so a later verification or flow key reuses the
        // instance already remembered for this store.
        remember(store) {
            store.get(flowKey, AuthVerificationViewModel::class, false, verification) as AuthVerificationViewModel
        }
    },
): AuthVerificationResult? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> authVerificationScreen(state, intents) }

    // Keyed on the model, so collection restarts only for a new model instance and stops when the
    // screen leaves composition.
    LaunchedEffect(model) {
        // Every event is handled, consecutive equal ones included.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Results reach the caller through engine.accept, not through this return value, which is null
    // on every composition.
    return null
}

@Composable
internal fun authVerificationScreen(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back gesture and the skip button send the same navigateBack intent.
    OnBackPressedHandler(intents.navigateBack)

    val modifier = Modifier
        .fillMaxSize()
        .systemBarPaddings()
        .cutoutPadding()

    // A when used as a value must cover every case, so a new verification kind fails to compile
    // until it gets a title. Google Authenticator reuses the email title.
    val title = when (state.authVerification) {
        AuthVerification.Sms -> stringResource(R.string.twoFactorAuth_channelVerified_sms_title)
        AuthVerification.GoogleAuthenticator,
        AuthVerification.Email,
        -> stringResource(R.string.twoFactorAuth_channelVerified_email_title)
    }

    // Unlike the title, each kind gets its own description, including Google Authenticator.
    val description = when (state.authVerification) {
        AuthVerification.Sms -> stringResource(R.string.twoFactorAuth_channelVerified_sms_description)
        AuthVerification.GoogleAuthenticator -> stringResource(R.string.twoFactorAuth_channelVerified_google_email_description)
        AuthVerification.Email -> stringResource(R.string.twoFactorAuth_channelVerified_email_description)
    }

    FullscreenMessage(
        content = {
            Image(
                painter = if (AppTheme.colors.isLight) {
                    painterResource(UikitR.drawable.img_lightning_light_1024)
                } else {
                    painterResource(UikitR.drawable.img_lightning_dark_1024)
                },
                contentDescription = "lightning image",
            )
        },
        title = title,
        message = description,
        onPrimaryClick = intents.next,
        modifier = modifier,
        primaryLabel = { Text(text = stringResource(R.string.continue_action)) },
        onSecondaryClick = intents.navigateBack,
        secondaryLabel = { Text(text = stringResource(R.string.skip)) }
    )

    // The loader is drawn alongside the message rather than replacing it, so the message stays
    // composed while the overlay shows.
    if (state.showLoadingOverlay) {
        CircularLoaderWithOverlay(modifier = Modifier.fillMaxSize())
    }
}
