/*
 * Builds a one-off view event that shows a fullscreen success message with two actions. The
 * returned ViewEvent.Content draws a FullscreenMessage inside a FullscreenWindow. Every exit path,
 * whether window dismissal, done or profile, first asks the host scope to dismiss the event
 * presentation and then runs the matching caller callback.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

fun tradingActivationSuccess(
    onDoneClick: () -> Unit,
    onProfileClick: () -> Unit,
): ViewEvent = object : ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // Dismissing the window behaves like pressing "done"
        FullscreenWindow(
            {
                // The presentation is dismissed before onDoneClick runs, so the callback executes
                // after the event has been asked to leave the screen.
                hostScope.dismissEventPresentation()
                onDoneClick()
            },
        ) {
            // The background is applied before the system bar and cutout paddings, so it fills the
            // whole screen behind the bars while the content is inset from them.
            val modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .systemBarPaddings()
                .cutoutPadding()

            val title = stringResource(id = R.string.activate_trader_success_screen_title)
            val subtitle = stringResource(id = R.string.activate_trader_success_screen_subtitle)

            // The lambdas come in pairs, each a click handler followed by its button label: the
            // done pair first, then the profile pair.
            FullscreenMessage(
                {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_switch),
                        contentDescription = null,
                    )
                },
                title,
                subtitle,
                {
                    hostScope.dismissEventPresentation()
                    onDoneClick()
                },
                {
                    Text(text = stringResource(id = R.string.activate_trader_success_screen_done_button))
                },
                {
                    // The profile path follows the same order: dismiss first, then onProfileClick.
                    hostScope.dismissEventPresentation()
                    onProfileClick()
                },
                {
                    Text(text = stringResource(id = R.string.activate_trader_success_screen_profile_button))
                },
                modifier,
            )
        }
    }
}
