/*
 * ZalmeVikSettings screen whose viewModel is a DashboardScreen; toString prints it as Main.
 */
package app.list.filter

import app.actions.DashboardScreen
import app.navigation9.ScreenComponent

data class MainScreen(override val viewModel: DashboardScreen): ZalmeVikSettings,
    ScreenComponent {
    override fun toString(): String = "Main(viewModel=$viewModel)"
}
