/*
 * Builds the view events for PIN login: an error snackbar or a no-attempts dialog chosen from a
 * thrown error, and a full-screen prompt asking for notification permission. toErrorViewEvent
 * chooses between pinLoginError and noAttemptsLeftDialog by the remaining attempt count. The
 * dialog is a ScreenViewEvent that receives the screen's intents, so its OK action fires
 * confirmLogout on any ViewIntentsWithLogout. The permission prompt is a ViewEvent.Content that
 * draws itself with Compose, and on back, allow or skip it dismisses its presentation before
 * calling the caller's callback.
 */
package com.garmetor.common.feature.auth.ui.screen.pin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.Snackbar
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UiKitR

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef

/**
 * Only the remaining count is read from the error. For example, an InvalidPinCodeError with 2
 * attempts gives a snackbar for 2, while 0 gives the logout dialog. A negative count is not 0, so
 * it also yields the snackbar.
 */
fun <VI : ViewIntentsWithLogout> Throwable.toErrorViewEvent(): ViewEvent {
    // Errors other than an invalid PIN are treated as having no attempts left
    val remainingPinInputAttempts = (this as? AuthError.InvalidPinCodeError)?.remainingPinInputAttempts ?: 0
    return if (remainingPinInputAttempts == 0) {
        noAttemptsLeftDialog<VI>()
    } else {
        pinLoginError(remainingPinInputAttempts)
    }
}

fun pinLoginError(remainingAttempts: Int) = Snackbar(
    resQtyRef(
        R.plurals.enterPin_attemptsLeft_message,
        remainingAttempts,
        remainingAttempts,
    ),
    isError = true,
)

/**
 * The type parameter lets the dialog take confirmLogout from the host screen's intents when it is
 * shown. The message body is left empty and the action is labelled OK.
 */
fun <VI : ViewIntentsWithLogout> noAttemptsLeftDialog(): ScreenViewEvent<VI> = ScreenViewEvent { intents ->
    Dialog.Action(
        resRef(R.string.login_error_noAttemptsLeft),
        emptyTextRef(),
        resRef(R.string.ok),
        intents.confirmLogout,
    )
}

/**
 * deniedPermanently switches the title and the primary button label to settings instead of allow.
 * onAllow runs for the primary button in both cases.
 */
fun pushNotificationsPermission(
    deniedPermanently: Boolean,
    onAllow: () -> Unit,
    onSkip: () -> Unit,
): ViewEvent.Content = object : ViewEvent.Content {
    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .cutoutPadding()
                .systemBarsPadding()
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Back behaves like Skip: the event is dismissed first, then onSkip runs.
            OnBackPressedHandler({
                hostScope.dismissEventPresentation()
                onSkip()
            })

            FullscreenMessage(
                {
                    Image(
                        painterResource(
                            if (AppTheme.colors.isLight) {
                                UiKitR.drawable.img_bell_light_2048
                            } else {
                                UiKitR.drawable.img_bell_dark_2048
                            }
                        ),
                        "bell image",
                    )
                },
                stringResource(
                    if (deniedPermanently) {
                        R.string.notificationsPermissionDenied_alert_title
                    } else {
                        R.string.notificationsPermissionAlert_title
                    }
                ),
                stringResource(R.string.notificationsPermissionAlert_message),
                {
                    // Dismissal comes before the callback here and in the back and skip handlers,
                    // so every exit closes the prompt before caller code runs.
                    hostScope.dismissEventPresentation()
                    onAllow()
                },
                {
                    Text(
                        stringResource(
                            if (deniedPermanently) {
                                R.string.settings
                            } else {
                                R.string.allow_action
                            }
                        ),
                    )
                },
                {
                    hostScope.dismissEventPresentation()
                    onSkip()
                },
                { Text(stringResource(R.string.skip)) },
                Modifier.fillMaxSize(),
            )
        }
    }
}
