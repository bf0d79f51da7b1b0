/*
 * ZalmeVikSettings screen whose only field is a ChallengesFeature viewModel; prints as
 * Anniversary.
 */
package app.list.filter

import app.actions2.ChallengesFeature
import app.navigation9.ScreenComponent

data class AnniversaryScreen(
    override val viewModel: ChallengesFeature
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "Anniversary(viewModel=$viewModel)"
}
