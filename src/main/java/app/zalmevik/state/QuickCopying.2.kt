/*
 * Holds a trader with its trade view model, which is returned as the screen's root component.
 */
package app.zalmevik.state

import app.ralvovo.model.Trader2
import app.navigation9.ScreenComponent
import app.coroutine.ViewModel
import app.mellenix.sheet.TradeViewModel

data class QuickCopying(
    val trader: Trader2,
    val viewModel: TradeViewModel
) : ScreenComponent, FilterMarker {

    override fun getRootComponent(): ViewModel = viewModel
}
