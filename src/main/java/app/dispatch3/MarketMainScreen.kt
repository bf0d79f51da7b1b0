/*
 * A screen node holding a hasFavorite flag and an InstrumentsScreenModel, which getRootComponent
 * returns; equality and hashing use the flag, then the model.
 */
package app.dispatch3

import analytics5.InstrumentsScreenModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class MarketMainScreen(
    val hasFavorite: Boolean,
    val viewModel: InstrumentsScreenModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketMainScreen) return false
        if (hasFavorite != other.hasFavorite) return false
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Boolean hash is 1231 for true and 1237 for false, so true with a model hash of 0 gives
        // 38161.
        var result = hasFavorite.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarketMain(hasFavorite=$hasFavorite, viewModel=$viewModel)"
    }
}
