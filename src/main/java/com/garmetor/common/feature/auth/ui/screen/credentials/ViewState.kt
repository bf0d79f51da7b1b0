/*
 * Holds the form's load state and which external sign-in options are enabled; every field defaults
 * to not started or off.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val googleSignInEnabled: Boolean = false,
    val facebookSignInEnabled: Boolean = false
) {
    /**
     * Set at construction, so copy() recomputes it: Ready with only Facebook enabled gives true,
     * while NotStarted gives false whatever the flags.
     */
    val providerLoginVisible: Boolean = formState is ContentLoadState.Ready &&
            (googleSignInEnabled || facebookSignInEnabled)
}
