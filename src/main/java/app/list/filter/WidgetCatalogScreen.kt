/*
 * ZalmeVikSettings screen holding a WidgetsPresenter as its viewModel; prints as WidgetCatalog.
 */
package app.list.filter

import app.catalog.WidgetsPresenter
import app.navigation9.ScreenComponent

data class WidgetCatalogScreen(
    override val viewModel: WidgetsPresenter
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "WidgetCatalog(viewModel=$viewModel)"
}
