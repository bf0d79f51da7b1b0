/*
 * Builds the full-screen view event shown when registration is blocked: an age-warning title and
 * description, an error illustration and one close action.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.resRef

/**
 * On close, the event's presentation is dismissed first and onDismiss runs after that;
 * SignupViewModel passes a callback that reports RegistrationDismissed.
 */
fun registrationBlockedError(onDismiss: () -> Unit): ViewEvent.Content {
    return object : ViewEvent.Content {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            // The surface background with fillMaxSize makes the message cover the whole area the
            // host gives it.
            ErrorMessage(
                message = UiMessage(
                    title = R.string.ageWarningScreen_title.resRef(),
                    description = R.string.ageWarningScreen_description.resRef(),
                    illustration = UiMessage.Illustration.UnexpectedError,
                    primaryAction = UiMessage.Action.Generic(
                        name = R.string.close.resRef(),
                        listener = {
                            hostScope.dismissEventPresentation()
                            onDismiss()
                        },
                    ),
                ),
                modifier = Modifier
                    .background(color = AppTheme.colors.surfaceBackground)
                    .fillMaxSize(),
            )
        }
    }
}
