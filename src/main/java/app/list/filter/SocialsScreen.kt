/*
 * ZalmeVikSettings screen with a SocialsViewModel as its viewModel; toString prints it as Socials.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import socials.SocialsViewModel

data class SocialsScreen(
    override val viewModel: SocialsViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "Socials(viewModel=$viewModel)"
}
