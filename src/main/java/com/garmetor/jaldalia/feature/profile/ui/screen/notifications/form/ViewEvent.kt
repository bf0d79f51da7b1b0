/*
 * Builds the two dialogs used by the notifications form: a notification-permission prompt and a
 * confirmation shown when settings were not saved. The permission event wraps a runtime permission
 * request layout, and its alert dialog chooses buttons and text from the latest permission check
 * results it collects. The layout's grant and dismiss callbacks both close the event presentation
 * before calling the caller's callback. The confirmation dialog takes its message from the
 * notification category through a private extension.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.garmetor.core.domain.permission.Permission
import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.uikit.component.AlertDialog
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.permission.RuntimePermissionRequestLayout
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

fun notificationsPermissionRequest(
    onGranted: () -> Unit = {},
    onDismiss: () -> Unit = {},
): ViewEvent.Content {
    return object : ViewEvent.Content {
        @SuppressLint("InlinedApi")
        @Composable
        override fun Content(hostScope: ViewEventHostScope) = with(hostScope) {
            // Each layout callback dismisses the presentation first and then notifies the caller,
            // so the event closes even when the caller keeps the empty default lambdas.
            RuntimePermissionRequestLayout(
                permissions = listOf(Permission.Notifications),
                onPermissionGrant = {
                    dismissEventPresentation()
                    onGranted()
                },
                onDismiss = {
                    dismissEventPresentation()
                    onDismiss()
                },
                content = {
                    val checkState by state.checkState.collectAsState()

                    AlertDialog(
                        onDismissRequest = hostScope::dismissEventPresentation,
                        dismissButton = {
                            if (checkState.results.values.any { it == Permission.State.DeniedPermanently }) {
                                // This button appears only when at least one result is
                                // DeniedPermanently and passes the layout's openSettings. The
                                // request button below needs a plain Denied result, so when every
                                // denial is permanent this is the only action.
                                NegativeButton(
                                    stringResource(R.string.settings),
                                    this@RuntimePermissionRequestLayout::openSettings,
                                )
                            }
                        },
                        confirmButton = {
                            if (checkState.results.values.any { it == Permission.State.Denied }) {
                                // This button re-requests the layout's own permission list. It
                                // appears when any result is plain Denied, so mixed results show
                                // both buttons.
                                Button(stringResource(R.string.ok)) {
                                    requestPermissions(state.permissions)
                                }
                            }
                        },
                        title = {
                            Title(stringResource(R.string.notifications_alertPermissionRequired_title))
                        },
                        text = {
                            val hasDeniedPermanent = checkState.results.values.any {
                                it == Permission.State.DeniedPermanently
                            }
                            if (hasDeniedPermanent) {
                                // This check matches the one on the settings button, so the denial
                                // message and the settings action always appear together;
                                // otherwise only the title is shown.
                                Description(
                                    text = stringResource(R.string.notifications_alertPermissionDenied_message)
                                )
                            }
                        }
                    )
                },
            )
        }
    }
}

fun settingsNotSavedDialog(
    notificationCategoryId: NotificationCategory.Id,
    onConfirm: () -> Unit,
): Dialog.Confirm {
    // Only the message varies by category, through the text extension below; the title and button
    // labels are the same for every category.
    return Dialog.Confirm(
        title = resRef(R.string.notifications_alertCancel_title),
        message = notificationCategoryId.text,
        cancelText = resRef(R.string.cancel),
        confirmText = resRef(R.string.continue_action),
        onConfirm = onConfirm,
    )
}

/**
 * The when is used as an expression and covers all four ids, so adding an id will not compile
 * until it gets a message here.
 */
private val NotificationCategory.Id.text: TextRef
    get() = when (this) {
        NotificationCategory.Id.Sms -> resRef(R.string.smsNotifications_alertCancel_message)

        NotificationCategory.Id.Push -> resRef(R.string.pushNotifications_alertCancel_message)

        NotificationCategory.Id.Email -> resRef(R.string.emailNotifications_alertCancel_message)

        NotificationCategory.Id.LowMargin -> resRef(R.string.dorvaRelNotifications_alertCancel_message)
    }
