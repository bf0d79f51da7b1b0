/*
 * Wraps the trader feature model, which serves as the root component of this list screen.
 */
package app.zalmevik.state

import app.coroutine.ViewModel
import app.filters.ui.TraderFeatureModel
import app.navigation9.ScreenComponent

data class TradersList(
    val viewModel: TraderFeatureModel
) : ScreenComponent, FilterMarker {

    override fun getRootComponent(): ViewModel = viewModel
}
