/*
 * Keeps a composable lambda that sets an AlertDialog's title to the localized permission-denied
 * title.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.AlertDialog

/**
 * As an object val, the lambda is built once and shared by every caller.
 */
internal object ComposableSingletonsViewEventKt {
    // Title content of the "permission denied" alert dialog
    internal val lambda1: @Composable AlertDialog.() -> Unit = {
        Title(stringResource(id = R.string.notifications_alertPermissionDenied_title))
    }
}
