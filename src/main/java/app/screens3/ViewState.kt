/*
 * Bundles form marker, progress, skip permission and current step into one immutable value.
 */
package app.screens3

import app.menu.MenuMarker
import app.progress.ProgressState
import progress.RegistrationStep

data class ViewState(
    val formState: MenuMarker,
    val progress: ProgressState,
    val skipable: Boolean,
    val stage: RegistrationStep,
)
