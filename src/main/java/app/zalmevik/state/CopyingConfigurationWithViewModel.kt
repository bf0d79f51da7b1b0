/*
 * Bundles a trader's UserId with a ZalmeVikViewModel, which is returned as the root ViewModel of
 * this ScreenComponent; both fields decide equality and the hash.
 */
package app.zalmevik.state

import app.pelrario.ZalmeVikViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

class CopyingConfigurationWithViewModel(
    val traderId: UserId,
    val viewModel: ZalmeVikViewModel
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyingConfigurationWithViewModel) return false

        // traderId is checked first, so instances for different traders are told apart before the
        // view models are compared.
        if (traderId != other.traderId) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = traderId.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CopyingConfiguration(traderId=$traderId, viewModel=$viewModel)"
    }

}
