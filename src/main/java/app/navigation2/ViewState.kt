/*
 * Immutable value pairing the content load state with nullable partner links.
 */
package app.navigation2

import app.competition.PartnersLinks
import app.menu.MenuMarker

data class ViewState(
    val contentLoadState: MenuMarker,
    val links: PartnersLinks?
)
