/*
 * Shows the notification permission prompt as a dialog event that uses the shared enter and exit
 * animations. Its content is a full-width column holding a close button and a button dialog, and
 * permissionDenied picks the title and the main button label. Every button first dismisses the
 * host and then calls back: the main button calls onOpenSettings, while the close and bottom
 * buttons both call onDismissRequest.
 */
package notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation.AnimationDefaults
import app.animation.TransitionSpec
import app.animation.TransitionTarget
import com.litefinance.cabinet.R
import components.ButtonDialog
import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogEvent
import i1.n
import resources.stringResource
import theme.LocalThemeColors
import debug.tokens.ActionButton
import debug.tokens.clickableNoRipple
import debug.tokens.dialogContainer

/**
 * Only the title and the main button label change with permissionDenied; the message text is the
 * same for both values.
 */
class NotificationPermissionDialog(
    private val onDismissRequest: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val permissionDenied: Boolean,
) : DialogEvent {

    override fun getEnterTransition(): TransitionTarget = AnimationDefaults.enterTarget()

    override fun getExitTransition(): TransitionSpec = AnimationDefaults.exitSpec()

    @Composable
    override fun Content(host: AccountModePresenter) {
        // Colours come from the composition local, so the surface colour follows the current
        // theme.
        val colors = LocalThemeColors.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoRipple()
                .n()
                .dialogContainer()
                .background(colors.Surface)
        ) {
            // Close action; the host is dismissed before onDismissRequest runs, so the callback
            // runs after the dialog has been asked to close.
            ActionButton(
                action = {
                    host.dismiss()
                    onDismissRequest()
                },
                showBackground = false,
            )

            // The bottom button does the same as the close button above, so both close paths reach
            // onDismissRequest once per tap.
            ButtonDialog(
                icon = {
                    Icon(
                        imageVector = Icons.Outlined.Notifications,
                        contentDescription = null,
                    )
                },
                title = stringResource(
                    if (permissionDenied) {
                        R.string.notificationsPermissionDenied_alert_title
                    } else {
                        R.string.notificationsPermissionAlert_title
                    }
                ),
                info = stringResource(R.string.notificationsPermissionAlert_message),
                onButtonClick = {
                    host.dismiss()
                    onOpenSettings()
                },
                button = {
                    Text(
                        text = stringResource(
                            if (permissionDenied) {
                                // The label changes with permissionDenied, but the click calls
                                // onOpenSettings for both labels.
                                R.string.button_notificationsPermissionAlert_openSettings
                            } else {
                                R.string.button_notificationsPermissionAlert_allow
                            }
                        ),
                    )
                },
                onButtonBottomClick = {
                    host.dismiss()
                    onDismissRequest()
                },
                buttonBottom = {
                    Text(
                        text = stringResource(R.string.button_notificationsPermissionAlert_monitoringEnabled),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
