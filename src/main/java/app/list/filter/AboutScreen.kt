/*
 * ZalmeVikSettings screen holding a PrivacyPresenter as its ScreenComponent viewModel; toString
 * prints it as About.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import app.privacy.ui.PrivacyPresenter

data class AboutScreen(
    override val viewModel: PrivacyPresenter
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "About(viewModel=$viewModel)"
}
