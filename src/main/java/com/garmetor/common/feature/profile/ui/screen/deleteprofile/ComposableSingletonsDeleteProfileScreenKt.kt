/*
 * Renders the profile-deletion screen as a stateless composable lambda. It reads only
 * deletionConfirmationToggled from ViewState and hands every user action to a callback in
 * ViewIntents, so the screen changes only when the caller supplies a new state. Back navigation is
 * wired twice, through the system back handler and the top bar action, and both call
 * intents.navigateBack. The content is laid out in one full-size column padded for the navigation
 * bar.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

// Screen content: the delete button only appears once the user has toggled the confirmation switch.
internal val deleteProfileContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .padding(bottom = 16.dp),
    ) {
        // The back action uses the same navigateBack callback as the system back handler above, so
        // both ways of leaving the screen behave the same.
        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            },
        )

        VSpacer(16.dp)

        Text(
            text = stringResource(R.string.deleteAccount_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )

        VSpacer(8.dp)

        Text(
            text = stringResource(R.string.deleteAccount_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )

        VSpacer(24.dp)

        // The switch is controlled: it shows the value passed in and reports taps through
        // toggleDeletionConfirmation, so it flips only after the caller passes back a changed
        // state.
        DeletionConfirmationSwitch(
            state.deletionConfirmationToggled,
            intents.toggleDeletionConfirmation,
            Modifier.padding(horizontal = 16.dp),
        )

        WSpacer()

        // When the flag is false, nothing on this screen can call sendDeletionRequest; a state
        // change recomposes the column and adds or removes the button.
        if (state.deletionConfirmationToggled) {
            // A tap calls sendDeletionRequest directly, with no further confirmation step inside
            // this composable.
            SecondaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = intents.sendDeletionRequest,
                content = {
                    Text(
                        text = stringResource(R.string.deleteAccount_requestOnDelete_button_title),
                        color = AppTheme.colors.contentNegative,
                        style = AppTheme.typography.subhead1,
                    )
                },
            )
        }
    }
}
