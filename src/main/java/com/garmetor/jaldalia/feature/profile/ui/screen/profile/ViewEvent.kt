/*
 * Builds the profile screen's confirmation dialogs. Each function puts a caller-supplied callback
 * into the onConfirm slot of a Dialog.Confirm, and gives it title and button labels as translation
 * resource references.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

/**
 * Only confirm triggers openPermissionSettings; no cancel callback is passed, so cancel handling
 * rests with Dialog.Confirm.
 */
internal fun cameraPermissionRationaleDialog(
    openPermissionSettings: () -> Unit,
): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.cameraPermissionDeniedAlert_title),
        confirmText = resRef(R.string.settings),
        cancelText = resRef(R.string.cancel_verb),
        onConfirm = openPermissionSettings,
    )
}

/**
 * Unlike the other two dialogs, this one labels cancel with R.string.cancel instead of
 * cancel_verb.
 */
internal fun deleteAvatarDialog(
    confirmAvatarDeletion: () -> Unit,
): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.deleteAvatar_alert_title),
        confirmText = resRef(R.string.delete_confirmation),
        cancelText = resRef(R.string.cancel),
        onConfirm = confirmAvatarDeletion,
    )
}

internal fun logoutDialog(
    confirmLogout: () -> Unit,
): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.userLogout_title),
        confirmText = resRef(R.string.userLogout_confirm),
        cancelText = resRef(R.string.cancel_verb),
        onConfirm = confirmLogout,
    )
}
