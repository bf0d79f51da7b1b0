/*
 * Builds the one-off view events that the OTP flow shows as dialogs or full-screen messages, plus
 * composable snippets for alert text, button labels and an error image. Some factories return a
 * ScreenViewEvent<ViewIntents> wrapping a Dialog.Confirm. Its confirm action is either a callback
 * passed in by the caller or an action taken from the intents supplied when the event is shown.
 * Others return a ViewEvent.Content that draws its own UI and closes itself through
 * ViewEventHostScope.dismissEventPresentation. In accessLimitedMessage the presentation is
 * dismissed before the caller's callback runs, while cancelRegistrationDialog runs onConfirm
 * first.
 */
package com.garmetor.common.feature.otp.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.AlertDialog
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.resRef

/**
 * Description is resolved on the AlertDialog receiver, so this can only be called where an
 * AlertDialog scope is in reach.
 */
@Composable
internal fun AlertDialog.SignUpAlertDescription() =
    Description(stringResource(R.string.interruptFlow_signUp_alert_message))

@Composable
internal fun ButtonScope.SupportButtonText() =
    Text(stringResource(R.string.support))

/**
 * The light or dark artwork is chosen from AppTheme.colors.isLight, so the image follows the
 * active theme rather than the system setting.
 */
@Composable
internal fun ErrorImageContent() =
    Image(
        painter = painterResource(
            if (AppTheme.colors.isLight) UiKitR.drawable.img_error_light_1024 else UiKitR.drawable.img_error_dark_1024
        ),
        contentDescription = "error image",
    )

@Composable
internal fun AlertDialog.AttentionAlertTitle() = Title(stringResource(R.string.attention))


/**
 * A single shared top-level value built from resRef string references; it has one OK button and no
 * callback, so it only informs the user.
 */
val euCountriesNotAvailableDialog: Dialog.Info = Dialog.Info(
    title = resRef(R.string.attention),
    message = resRef(R.string.error_countryNotAvailableAlert),
    buttonText = resRef(R.string.ok),
)

/**
 * The lambda ignores the intents it receives and confirms with the onConfirm captured here; it
 * uses the same login interrupt texts as abortAuthDialog.
 */
fun cancelWithdrawalDialog(onConfirm: () -> Unit): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent<ViewIntents> {
        Dialog.Confirm(
            title = resRef(R.string.interruptFlow_login_alert_title),
            message = resRef(R.string.interruptFlow_login_alert_message),
            cancelText = resRef(R.string.cancel_verb),
            confirmText = resRef(R.string.interruptFlow_login_alert_negativeAction),
            onConfirm = onConfirm,
        )
    }

/**
 * Unlike the other dialogs, the confirm action comes from the intents handed in when the event is
 * shown, so callers pass no callback.
 */
fun skipFullRegistrationDialog(): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent<ViewIntents> { intents ->
        Dialog.Confirm(
            title = resRef(R.string.attention),
            message = resRef(R.string.interruptFlow_sumsub_message),
            cancelText = resRef(R.string.cancel_verb),
            confirmText = resRef(R.string.skip),
            onConfirm = intents.skipFullRegistration,
        )
    }

/**
 * Same texts and structure as cancelWithdrawalDialog; only the caller's onConfirm differs.
 */
fun abortAuthDialog(onConfirm: () -> Unit): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent<ViewIntents> {
        Dialog.Confirm(
            title = resRef(R.string.interruptFlow_login_alert_title),
            message = resRef(R.string.interruptFlow_login_alert_message),
            cancelText = resRef(R.string.cancel_verb),
            confirmText = resRef(R.string.interruptFlow_login_alert_negativeAction),
            onConfirm = onConfirm,
        )
    }

/**
 * Returns a ViewEvent.Content rather than a Dialog, so it composes the AlertDialog itself, which
 * lets the confirming action use the negative button style.
 */
fun cancelRegistrationDialog(onConfirm: () -> Unit): ViewEvent.Content {
    return object : ViewEvent.Content {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            // remember keyed on hostScope keeps one bound function reference across
            // recompositions, so onDismissRequest stays stable until the host scope changes.
            val onDismissRequest = remember(hostScope) { hostScope::dismissEventPresentation }

            // The negative-styled confirm button carries the confirming action: it runs onConfirm
            // and then dismisses. The dismiss button and an outside dismiss only close the dialog
            // and never call onConfirm.
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = {
                    NegativeButton(
                        text = stringResource(R.string.interruptFlow_login_alert_negativeAction),
                        onClick = {
                            onConfirm()
                            hostScope.dismissEventPresentation()
                        },
                    )
                },
                dismissButton = {
                    Button(
                        text = stringResource(R.string.cancel_verb),
                        onClick = hostScope::dismissEventPresentation,
                    )
                },
                title = { Title(text = stringResource(R.string.interruptFlow_login_alert_title)) },
                text = { Description(text = stringResource(R.string.interruptFlow_login_alert_message)) },
            )
        }
    }
}

/**
 * A full-screen message rather than a dialog: onDismiss fires from both back paths, onSupportClick
 * from the primary button, and each runs after the presentation is dismissed.
 */
fun accessLimitedMessage(
    onDismiss: () -> Unit,
    onSupportClick: () -> Unit,
): ViewEvent.Content {
    return object : ViewEvent.Content {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            // The cutout, system bar and navigation bar paddings come before background, so the
            // surface color is painted only inside the padded area.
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
                // System back and the top bar's back action both dismiss and then call onDismiss;
                // keep the two in step when changing either.
                OnBackPressedHandler({
                    hostScope.dismissEventPresentation()
                    onDismiss()
                })

                TopAppBar(
                    navigationIcon = {
                        TopAppBar.BackAction(
                            onClick = {
                                hostScope.dismissEventPresentation()
                                onDismiss()
                            },
                        )
                    },
                )

                // weight(1f) gives the message all the height left below the top bar; only a
                // primary action is provided.
                FullscreenMessage(
                    content = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                    title = stringResource(R.string.error_accessLimited),
                    message = stringResource(R.string.error_contactSupportProposal),
                    onPrimaryClick = {
                        hostScope.dismissEventPresentation()
                        onSupportClick()
                    },
                    primaryLabel = { Text(text = stringResource(R.string.support)) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
        }
    }
}
