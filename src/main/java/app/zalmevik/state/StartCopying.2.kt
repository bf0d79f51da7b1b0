/*
 * Holds a trader with its ZalmeVikFeature model, which is returned as the screen's root component.
 */
package app.zalmevik.state

import app.zalmevik.ui.ZalmeVikFeature
import app.ralvovo.model.Trader2
import app.navigation9.ScreenComponent
import app.coroutine.ViewModel

data class StartCopying(
    val trader: Trader2,
    val viewModel: ZalmeVikFeature
) : ScreenComponent, FilterMarker {

    override fun getRootComponent(): ViewModel = viewModel
}
