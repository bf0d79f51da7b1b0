/*
 * Screen state combining a load marker, optional upload document info and optional content.
 */
package ui.state

import account.RiskAcceptance
import app.menu.MenuMarker

data class ViewState(
    val contentLoadState: MenuMarker,
    val uploadDocumentInfo: RiskAcceptance?,
    val content: ContentState?
)
