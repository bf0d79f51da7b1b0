/*
 * ZalmeVikSettings screen whose viewModel is a NavigationPlugin; toString prints it as Partners.
 */
package app.list.filter

import app.navigation2.NavigationPlugin
import app.navigation9.ScreenComponent

data class PartnersScreen(
    override val viewModel: NavigationPlugin
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "Partners(viewModel=$viewModel)"
}
