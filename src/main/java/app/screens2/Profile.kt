/*
 * A public marker carrying an AuthAction state, unlike the internal sibling types.
 */
package app.screens2

import app.flow.ui.AuthAction

data class Profile(
    val state: AuthAction
) : Marker
