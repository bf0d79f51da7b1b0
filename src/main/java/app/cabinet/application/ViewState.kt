package app.cabinet.application

import account.ContentLoadStatus
import app.menu.MenuMarker
import app.menu.SuccessState

/**
 * effectiveState is computed in the constructor, so copy() with a new status or stage recomputes
 * it.
 */
data class ViewState(
    val formState: MenuMarker,
    val verificationState: MenuMarker,
    val status: ContentLoadStatus?,
    val stage: DocumentsStep?
) {
    // Success once both status and stage are known, otherwise the verification state
    val effectiveState: MenuMarker = if (status != null && stage != null) {
        SuccessState
    } else {
        verificationState
    }
}
